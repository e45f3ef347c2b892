/*
 * Fills interview question-and-answer cards through BaseQuickAdapter; one editMode flag, shared by
 * every row, decides in convert whether each card's edit icon is shown.
 */
package profilepreview;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.feature.profile.R;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;

/** The interview cards (question and answer); in edit mode each card shows its edit mark. */
public class InterviewAdapter extends BaseQuickAdapter<UserProfileInfoResponse.Interview, BaseViewHolder> {
    /**
     * False until setEditMode is called, so a new adapter binds every card with the edit icon
     * hidden.
     */
    private boolean editMode;

    public InterviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because the flag affects every bound row; without it, cards
        // already on screen keep their old icon state until they are rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserProfileInfoResponse.Interview item) {
        holder.setText(R.id.interview_question_tv, item.getQuestion());
        holder.setText(R.id.interview_answer_tv, item.getAnswer());
        // setGone(true) removes the icon from layout, so it is gone whenever editMode is false.
        holder.setGone(R.id.interview_edit_iv, !editMode);
    }
}
