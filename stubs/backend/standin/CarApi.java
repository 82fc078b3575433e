// Stand-in for the app's backend server, which can't be had here: the car types (list, details,
// deposit), the stores of an area, test-drive booking, car reservation and the user's appointments.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class CarApi {
    /** status of "test_drives". */
    static final int DRIVE_WAITING = 1, DRIVE_DONE = 2;
    /** status of "car_reserves": not paid yet, paid and awaiting pickup, picked up, deposit refunded. */
    static final int RESERVE_UNPAID = 0, RESERVE_PAID = 1, RESERVE_PICKED_UP = 2, RESERVE_REFUNDED = 3;

    static void register(Backend b) {
        b.on("Car/carList", CarApi::carList);
        b.on("Car/carDetails", CarApi::carDetails);
        b.on("Common/getCarDeposit", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("car_deposit", deposit(r.store()));
            return o;
        });
        b.on("Common/getStore", CarApi::getStore);
        b.on("Car/testDrive", CarApi::testDrive);
        b.on("Car/testDriveDetails", CarApi::testDriveDetails);
        b.on("Car/carReserve", CarApi::carReserve);
        b.on("User/myAppoint", CarApi::myAppoint);
        b.on("User/refundDeposit", CarApi::refundDeposit);
    }

    // ---- cars ----

    static JsonObject car(Store s, String id) throws ApiError {
        JsonObject car = s.find("cars", "car_id", id);
        if (car == null) throw new ApiError("车型不存在");
        return car;
    }

    /** The deposit of every reservation (the app asks for it without a car): car_config's. */
    static String deposit(Store s) {
        return Store.str(s.record("car_config"), "car_deposit");
    }

    /** 1 in stock, 2 to order (none in stock but reservable), 3 neither. */
    static int label(JsonObject car) {
        return Store.num(car, "stock") > 0 ? 1 : Store.num(car, "reservable") == 1 ? 2 : 3;
    }

    /** The car's parameter groups (RespCarCanshu tree: groups with their list of key/value rows), all folded. */
    static JsonArray canshu(JsonObject car) {
        JsonArray groups = car.has("canshu") ? car.getAsJsonArray("canshu").deepCopy() : new JsonArray();
        for (JsonElement g : groups) g.getAsJsonObject().addProperty("expand", false);
        return groups;
    }

    /** RespGoods of the car list; value = the parameter rows named in the car's "highlights". */
    static JsonObject listItem(JsonObject car) {
        JsonObject o = Store.pick(car, "car_id", "car_name", "img", "car_price", "car_list_show");
        int label = label(car);
        o.addProperty("car_label", label);
        o.addProperty("is_buy", label == 3 ? 0 : 1);
        List<String> keys = new ArrayList<>();
        if (car.has("highlights")) car.getAsJsonArray("highlights").forEach(k -> keys.add(k.getAsString()));
        JsonArray value = new JsonArray();
        for (String k : keys) {
            for (JsonElement g : canshu(car)) {
                for (JsonElement row : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (Store.str(row.getAsJsonObject(), "key_id").equals(k)) value.add(row);
                }
            }
        }
        o.add("value", value);
        return o;
    }

    /** p: the cars by their sort. */
    static Object carList(Req r) {
        return Store.page(r.store().rows("cars").stream()
                .sorted(Comparator.comparingInt((JsonObject c) -> Store.num(c, "sort")))
                .map(CarApi::listItem).collect(Collectors.toList()), r.page());
    }

    static JsonArray images(JsonObject car, String key) {
        JsonArray out = new JsonArray();
        if (!car.has(key)) return out;
        int i = 0;
        for (JsonElement img : car.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            o.addProperty("img_id", ++i);
            o.add("img", img);
            out.add(o);
        }
        return out;
    }

    /** car_id: RespCarDetails. */
    static Object carDetails(Req r) throws ApiError {
        JsonObject car = car(r.store(), r.need("car_id", "参数错误"));
        JsonObject info = Store.pick(car, "car_id", "car_name", "car_price", "purchasing");
        info.add("img", car.has("images") ? car.get("images").deepCopy() : new JsonArray());
        info.addProperty("inventory", "库存：" + Store.num(car, "stock") + "台");
        JsonObject o = new JsonObject();
        o.add("carInfo", info);
        o.add("canshu", canshu(car));
        o.add("carBodyImages", images(car, "body_images"));
        o.add("carInteriorImages", images(car, "interior_images"));
        o.addProperty("carContent", Store.str(car, "introduction"));
        o.addProperty("content", Store.str(car, "car_list_show"));
        return o;
    }

    // ---- stores ----

    /** The stores of a county (6-digit area code), else of its city; all stores for no code. */
    static List<JsonObject> storesOf(Store s, String area) {
        if (area.isEmpty()) return s.rows("stores");
        List<JsonObject> in = s.where("stores", x -> Store.str(x, "area_code").equals(area));
        if (in.isEmpty() && area.length() >= 4) {
            in = s.where("stores", x -> Store.str(x, "area_code").startsWith(area.substring(0, 4)));
        }
        return in;
    }

    /** RespAfterSale; distance (km, 2 decimals) from the point when one is given, else "". */
    static JsonObject storeView(JsonObject store, Double lat, Double lon) {
        JsonObject o = Store.pick(store, "id", "name", "address", "img", "tel", "lat", "lon", "work_time");
        o.addProperty("distance", lat == null || lon == null ? "" : String.format("%.2f", distance(store, lat, lon)));
        return o;
    }

    static double distance(JsonObject store, double lat, double lon) {
        return HomeApi.km(lat, lon, store.get("lat").getAsDouble(), store.get("lon").getAsDouble());
    }

    /** area_code: the stores there. */
    static Object getStore(Req r) throws ApiError {
        String area = r.need("area_code", "请先选择区域");
        return Store.array(storesOf(r.store(), area).stream().map(x -> storeView(x, null, null)).collect(Collectors.toList()));
    }

    /** The store of the form's key, or ApiError(msg). */
    static JsonObject store(Req r, String key, String msg) throws ApiError {
        JsonObject store = r.integer(key, 0) > 0 ? r.store().find("stores", "id", r.integer(key, 0)) : null;
        if (store == null) throw new ApiError(msg);
        return store;
    }

    // ---- test drives ----

    /**
     * province, city, district, area_code, type (1 at the store, 2 at a service point), car_id,
     * stores_id, is_door (1 at home): the new booking's id, as a string.
     */
    static Object testDrive(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject car = car(s, r.need("car_id", "参数错误"));
        String area = r.need("area_code", "请选择试驾区域");
        int type = r.integer("type", 0);
        if (type != 1 && type != 2) throw new ApiError("请选择试驾类型");
        JsonObject store = store(r, "stores_id", "请选择试驾门店");
        JsonObject d = new JsonObject();
        int id = s.nextId("test_drives", "id");
        d.addProperty("id", id);
        d.addProperty("user_id", Store.num(u, "user_id"));
        d.addProperty("car_id", Store.num(car, "car_id"));
        d.addProperty("stores_id", Store.num(store, "id"));
        d.addProperty("type", type);
        d.addProperty("is_door", r.integer("is_door", 2) == 1 ? 1 : 2);
        for (String k : new String[]{"province", "city", "district"}) d.addProperty(k, r.str(k));
        d.addProperty("area_code", area);
        d.addProperty("status", DRIVE_WAITING);
        d.addProperty("add_time", Store.now());
        d.addProperty("drive_member", 0);
        d.addProperty("end_time", "");
        s.insert("test_drives", d);
        return Backend.reply("预约成功", String.valueOf(id));
    }

    /** The QR text of a booking, as the store's scanner reads it (the id after the last "/"). */
    static String driveCode(JsonObject d) {
        return "api/Car/testDriveCancel/test_drive_id/" + Store.num(d, "id");
    }

    /** Whether the user made the row or runs its store. */
    static boolean mayView(Store s, JsonObject u, JsonObject row, String storeKey) {
        int uid = Store.num(u, "user_id");
        return Store.num(row, "user_id") == uid
                || Store.num(s.find("stores", "id", Store.num(row, storeKey)), "user_id") == uid;
    }

    /** id: RespAppointSuccess of one of the user's bookings. */
    static Object testDriveDetails(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject d = s.find("test_drives", "id", r.need("id", "参数错误"));
        if (d == null || !mayView(s, u, d, "stores_id")) throw new ApiError("预约不存在");
        JsonObject car = s.find("cars", "car_id", Store.num(d, "car_id"));
        JsonObject store = s.find("stores", "id", Store.num(d, "stores_id"));
        JsonObject o = Store.pick(d, "id", "type", "is_door", "status", "add_time");
        o.addProperty("car_name", Store.str(car, "car_name"));
        o.addProperty("img", Store.str(car, "img"));
        o.addProperty("store", Store.str(store, "name"));
        o.addProperty("address", Store.str(store, "address"));
        o.addProperty("yy_code", r.qr(driveCode(d)));
        return o;
    }

    // ---- reservations ----

    /**
     * name, phone, idcard, province, city, district, area_code, car_id, stores_id, mobile or
     * assist_code (helper's code), pay_type (1 Alipay, 2 WeChat): stores the reservation unpaid and
     * answers the pay request for its deposit.
     */
    static Object carReserve(Req r) throws ApiError {
        Store s = r.store();
        JsonObject u = r.user();
        JsonObject car = car(s, r.need("car_id", "参数错误"));
        String name = r.need("name", "购车人姓名不能为空");
        String phone = r.need("phone", "购车人手机号不能为空");
        if (!phone.matches("1\\d{10}")) throw new ApiError("购车人手机号格式不正确");
        String idcard = r.need("idcard", "购车人身份证号不能为空");
        String area = r.need("area_code", "请选择预定区域");
        JsonObject store = store(r, "stores_id", "请选择预定门店");
        int payType = r.integer("pay_type", 0);
        if (payType != 1 && payType != 2) throw new ApiError("请选择支付方式");
        if (label(car) == 3) throw new ApiError("该车型暂不可预定");
        String deposit = deposit(s);
        JsonObject x = new JsonObject();
        int id = s.nextId("car_reserves", "id");
        x.addProperty("id", id);
        x.addProperty("user_id", Store.num(u, "user_id"));
        x.addProperty("car_id", Store.num(car, "car_id"));
        x.addProperty("stores_id", Store.num(store, "id"));
        x.addProperty("name", name);
        x.addProperty("phone", phone);
        x.addProperty("idcard", idcard);
        for (String k : new String[]{"province", "city", "district"}) x.addProperty(k, r.str(k));
        x.addProperty("area_code", area);
        x.addProperty("assist_code", r.has("mobile") ? r.str("mobile") : r.str("assist_code"));
        x.addProperty("car_deposit", deposit);
        x.addProperty("pay_type", payType);
        x.addProperty("status", RESERVE_UNPAID);
        x.addProperty("add_time", Store.now());
        x.addProperty("paytwo_time", "");
        s.insert("car_reserves", x);
        return ScoreApi.payAnswer(s, u, "car_reserve", id, deposit, payType, "购车定金-" + Store.str(car, "car_name"));
    }

    /** p, status (1 test drives, 2 paid car reservations): the user's, newest first, as RespAppoint. */
    static Object myAppoint(Req r) throws ApiError {
        Store s = r.store();
        int uid = Store.num(r.user(), "user_id");
        int status = r.integer("status", 0);
        List<JsonObject> rows;
        if (status == 1) {
            rows = s.where("test_drives", d -> Store.num(d, "user_id") == uid);
        } else if (status == 2) {
            rows = s.where("car_reserves", x -> Store.num(x, "user_id") == uid && Store.num(x, "status") != RESERVE_UNPAID);
        } else {
            throw new ApiError("参数错误");
        }
        List<JsonObject> out = rows.stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "id")).reversed())
                .map(x -> {
                    JsonObject car = s.find("cars", "car_id", Store.num(x, "car_id"));
                    JsonObject o = Store.pick(x, "id", "car_id", "stores_id", "status", "type", "is_door", "car_deposit", "paytwo_time", "add_time");
                    o.addProperty("car_name", Store.str(car, "car_name"));
                    o.addProperty("img", Store.str(car, "img"));
                    o.addProperty("store", Store.str(s.find("stores", "id", Store.num(x, "stores_id")), "name"));
                    if (status == 1) {
                        o.addProperty("yy_code", r.qr(driveCode(x)));
                    } else {
                        o.addProperty("order_id", Store.num(x, "id"));
                        o.addProperty("order_status", 1); // listed reservations are all paid
                    }
                    return o;
                })
                .collect(Collectors.toList());
        return Store.page(out, r.page());
    }

    /** order_id (a reservation's id): refunds the deposit of a paid reservation not yet picked up. */
    static Object refundDeposit(Req r) throws ApiError {
        JsonObject u = r.user();
        JsonObject x = r.store().find("car_reserves", "id", r.need("order_id", "参数错误"));
        if (x == null || Store.num(x, "user_id") != Store.num(u, "user_id") || Store.num(x, "status") == RESERVE_UNPAID) {
            throw new ApiError("订单不存在");
        }
        if (Store.num(x, "status") != RESERVE_PAID) throw new ApiError("该订单不可退定金");
        x.addProperty("status", RESERVE_REFUNDED);
        x.addProperty("refund_time", Store.now());
        return Backend.reply("定金退回成功", null);
    }
}
