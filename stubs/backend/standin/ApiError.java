// Stand-in for the app's backend server, which can't be had here: a business error that the
// server answers as {"code":code,"msg":msg,"data":null} (203 = login expired).
package standin;

public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain refusal (code 400) whose msg the app toasts. */
    public ApiError(String msg) {
        this(400, msg);
    }
}
