// Stand-in for the app's backend server, which can't be had here: its User controller.
package standin;

import com.google.gson.JsonObject;

public class UserApi {
    static void register(Backend b) {
        b.on("User/UserInfo", r -> {
            JsonObject v = Store.userView(r.user());
            // is_sign is the sign-in of today (User/sign keeps its day in sign_date)
            v.addProperty("is_sign", ScoreApi.today().equals(Store.str(v, "sign_date")) ? 1 : 0);
            return v;
        });
    }
}
