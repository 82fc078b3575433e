// Stand-in for the app's backend server, which can't be had here: its Common controller
// (SMS codes, start image, agreement articles, image upload).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommonApi {
    static void register(Backend b) {
        b.on("Common/getSms", CommonApi::getSms);
        b.on("Common/getStartImg", CommonApi::getStartImg);
        b.on("Common/getArtDetails", CommonApi::getArtDetails);
        b.on("Common/uploadImg", CommonApi::uploadImg);
    }

    /** mobile: sends a fresh 6-digit code (printed to stdout by the SMS gateway stand-in). */
    static Object getSms(Req r) throws ApiError {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        r.store().issueSms(mobile);
        return Backend.reply("验证码已发送", null);
    }

    /** RespIndexAd {ad_code, type, details_id} of the enabled ad at position "start"; {} when none. */
    static Object getStartImg(Req r) {
        return ad(r.store(), "start");
    }

    static JsonObject ad(Store s, String position) {
        for (JsonObject ad : s.rows("ads")) {
            if (Store.str(ad, "position").equals(position) && Store.num(ad, "enabled") == 1) {
                return Store.pick(ad, "ad_code", "type", "details_id", "ad_name");
            }
        }
        return new JsonObject();
    }

    /**
     * type: the agreement kind the login pages pass on (1 user agreement, 2 privacy policy, 3
     * equity tips, 20 about us, 31 service agreement), held by an article's "art_type".
     */
    static Object getArtDetails(Req r) throws ApiError {
        JsonObject a = r.store().find("articles", "art_type", r.need("type", "参数错误"));
        if (a == null) throw new ApiError("文章不存在");
        return ArticleApi.details(r.store(), a, r.userOrNull());
    }

    /** Multipart image(s): kept in memory, served at the returned relative path(s) (comma-joined). */
    static Object uploadImg(Req r) throws ApiError {
        if (r.files.isEmpty()) throw new ApiError("请选择图片");
        List<String> paths = new ArrayList<>();
        for (Req.Upload f : r.files) {
            String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
            String path = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + ext.toLowerCase();
            r.store().files.put(path, f.data);
            paths.add(path);
        }
        JsonObject o = new JsonObject();
        o.addProperty("info", String.join(",", paths));
        return Backend.reply("上传成功", o);
    }
}
