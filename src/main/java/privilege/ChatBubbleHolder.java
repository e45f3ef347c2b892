package privilege;

import android.view.View;

import androidx.annotation.NonNull;

/** The card of the chat bubble. */
public class ChatBubbleHolder extends PrivilegeHolder {
    public ChatBubbleHolder(@NonNull View itemView) {
        super(itemView);
    }
}
