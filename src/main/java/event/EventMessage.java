package event;

/**
 * A message on the app's event bus (greenrobot EventBus). Its type says what happened; callers
 * read it as getType() or getCode(). A payload travels in data; an int argument in arg.
 */
public class EventMessage {
    private final int type;
    public Object data;
    private int arg;
    private boolean handled;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /** An int argument: read back with getArg() (and, boxed, with getData()). */
    public EventMessage(int type, int arg) {
        this.type = type;
        this.arg = arg;
        this.data = arg;
    }

    public int getType() {
        return type;
    }

    /** The same value as getType(): subscribers in the tree switch on either name. */
    public int getCode() {
        return type;
    }

    public int getArg() {
        return arg;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public boolean isHandled() {
        return handled;
    }
}
