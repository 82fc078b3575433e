// Stand-in for the app's backend server, which can't be had here: its User controller.
package standin;

public class UserApi {
    static void register(Backend b) {
        b.on("User/UserInfo", r -> Store.userView(r.user()));
    }
}
