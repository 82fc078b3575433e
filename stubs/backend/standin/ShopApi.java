// Stand-in for the app's backend server, which can't be had here: the store operator's endpoints
// (points-order pickup write-off, test-drive bookings, drivers and cars, service-point members,
// SVIP members) and the public finders of service stores and charging piles.
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ShopApi {
    /** How far (km) Car/chargingPileList looks around the point. */
    static final double PILE_RADIUS_KM = 50;

    static void register(Backend b) {
        b.on("Goods/scoreOrderCancel", ShopApi::scoreOrders);
        b.on("User/getUserScoreCode", ShopApi::writeOffUser);
        b.on("Goods/affirmOrderCancel", ShopApi::orderToWriteOff);
        b.on("Goods/SubaffirmOrderCancel", ShopApi::writeOffOrder);
        b.on("Car/testDriveList", ShopApi::bookings);
        b.on("Car/testDriverList", r -> Store.page(drivers(r, shop(r)).stream()
                .map(d -> Store.pick(d, "user_id", "nickname", "username", "img")).collect(Collectors.toList()), r.page()));
        b.on("Car/testDriverManageList", r -> Store.page(drivers(r, shop(r)), r.page()));
        b.on("Car/yyTestDriver", ShopApi::assignBooking);
        b.on("Car/testDriveCancel", r -> bookingView(r.store(), booking(r, shop(r))));
        b.on("Car/SubTestDriveCancel", ShopApi::finishBooking);
        b.on("Common/getTestDriverCarList", r -> Store.page(testCars(r.store(), shop(r)), r.page()));
        b.on("Car/testDriveCarList", r -> Store.page(testCars(r.store(), shop(r)), r.page()));
        b.on("Car/testDriveCarsManage", ShopApi::carsManage);
        b.on("Car/addTestDriveCar", ShopApi::addTestCar);
        b.on("Car/delTestDriveCar", ShopApi::delTestCar);
        b.on("Car/chooseTestDriver", ShopApi::chooseDriver);
        b.on("Car/addTestDriver", ShopApi::addDriver);
        b.on("Car/storeUserList", r -> {
            JsonObject store = shop(r);
            return members(r, u -> isMember(r.store(), store, u));
        });
        b.on("Car/addstoreUserList", r -> {
            JsonObject store = shop(r);
            return members(r, u -> Store.num(u, "is_shop") != 1 && r.store().find("store_users", "user_id", Store.num(u, "user_id")) == null
                    && Store.num(u, "user_id") != Store.num(store, "user_id"));
        });
        b.on("Car/subAddStoreUser", ShopApi::addMember);
        b.on("Car/delStoreUser", ShopApi::delMember);
        b.on("User/mySvipInfo", ShopApi::svips);
        b.on("User/paytensvip", ShopApi::paySvip);
        b.on("Car/afterSalesList", ShopApi::afterSales);
        b.on("Car/chargingPileList", ShopApi::chargingPiles);
    }

    /** The store the signed-in operator (is_shop 1) runs: the row of "stores" whose user_id is theirs. */
    static JsonObject shop(Req r) throws ApiError {
        JsonObject u = r.user();
        JsonObject store = Store.num(u, "is_shop") == 1 ? r.store().find("stores", "user_id", Store.num(u, "user_id")) : null;
        if (store == null) throw new ApiError("您还不是门店管理员");
        return store;
    }

    static int id(JsonObject store) {
        return Store.num(store, "id");
    }

    static String name(Store s, int userId) {
        return Store.str(s.find("users", "user_id", userId), "nickname");
    }

    // ---- points orders picked up at the store ----

    /** An order of the store, by the form's order_id. */
    static JsonObject order(Req r, JsonObject store) throws ApiError {
        JsonObject o = r.store().find("score_orders", "order_id", r.need("order_id", "参数错误"));
        if (o == null || Store.num(o, "store_id") != id(store)) throw new ApiError("该订单不属于本门店");
        return o;
    }

    static void pickUp(JsonObject o) {
        o.addProperty("order_status", MallApi.ORDER_DONE);
        o.addProperty("destroy_time", Store.now());
    }

    /**
     * order_status (1 to pick up, 2 picked up), p: RespScoreOrderWriteOffRoot {total_hx (orders
     * picked up here), today_total_hx (of them today), list (page of RespScoreOrderWriteOff)}.
     */
    static Object scoreOrders(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        int status = r.integer("order_status", MallApi.ORDER_WAITING);
        List<JsonObject> here = s.where("score_orders", o -> Store.num(o, "store_id") == id(store));
        List<JsonObject> done = here.stream().filter(o -> Store.num(o, "order_status") == MallApi.ORDER_DONE).collect(Collectors.toList());
        String today = Store.now().substring(0, 10);
        String timeKey = status == MallApi.ORDER_DONE ? "destroy_time" : "add_time";
        List<JsonObject> list = here.stream().filter(o -> Store.num(o, "order_status") == status)
                .sorted(Comparator.comparing((JsonObject o) -> Store.str(o, timeKey)).thenComparing(o -> Store.num(o, "order_id")).reversed())
                .map(o -> {
                    JsonObject v = Store.pick(o, "order_id", "order_sn", "goods_id", "user_id", "goods_name", "img",
                            "total_shop_price", "order_status", "store_id", "add_time", "destroy_time");
                    v.addProperty("nickname", name(s, Store.num(o, "user_id")));
                    return v;
                })
                .collect(Collectors.toList());
        JsonObject root = new JsonObject();
        root.addProperty("total_hx", done.size());
        root.addProperty("today_total_hx", done.stream().filter(o -> Store.str(o, "destroy_time").startsWith(today)).count());
        root.add("list", Store.page(list, r.page()));
        return root;
    }

    /** user_id (scanned from the user's pay-points code): hands over all that user's orders waiting at this store. */
    static Object writeOffUser(Req r) throws ApiError {
        JsonObject store = shop(r);
        int uid = r.integer("user_id", 0);
        if (r.store().find("users", "user_id", uid) == null) throw new ApiError("用户不存在");
        List<JsonObject> waiting = r.store().where("score_orders", o -> Store.num(o, "user_id") == uid
                && Store.num(o, "store_id") == id(store) && Store.num(o, "order_status") == MallApi.ORDER_WAITING);
        if (waiting.isEmpty()) throw new ApiError("该用户在本门店没有待核销的订单");
        waiting.forEach(ShopApi::pickUp);
        return Backend.reply("核销成功", waiting.size());
    }

    /** order_id (scanned or picked): RespScoreOrderWriteOffDetails of an order of this store. */
    static Object orderToWriteOff(Req r) throws ApiError {
        order(r, shop(r));
        return MallApi.orderTwoDetails(r);
    }

    /** order_id: the order waiting at this store is picked up (for its buyer too). */
    static Object writeOffOrder(Req r) throws ApiError {
        JsonObject o = order(r, shop(r));
        if (Store.num(o, "order_status") != MallApi.ORDER_WAITING) throw new ApiError("该订单已核销");
        pickUp(o);
        return Backend.reply("核销成功", null);
    }

    // ---- test-drive bookings ----

    /** A booking of the store, by the form's id key. */
    static JsonObject booking(Req r, JsonObject store) throws ApiError {
        return booking(r, store, "test_drive_id");
    }

    static JsonObject booking(Req r, JsonObject store, String key) throws ApiError {
        JsonObject d = r.store().find("test_drives", "id", r.need(key, "参数错误"));
        if (d == null || Store.num(d, "stores_id") != id(store)) throw new ApiError("该预约不属于本门店");
        return d;
    }

    /** RespTestDrive / RespAppointTestDriveWriteOffDetails of a booking: the car, the booker, the driver. */
    static JsonObject bookingView(Store s, JsonObject d) {
        JsonObject car = s.find("cars", "car_id", Store.num(d, "car_id"));
        JsonObject user = s.find("users", "user_id", Store.num(d, "user_id"));
        JsonObject o = Store.pick(d, "id", "car_id", "is_door", "status", "add_time", "end_time", "drive_member");
        o.addProperty("car_name", Store.str(car, "car_name"));
        o.addProperty("img", Store.str(car, "img"));
        o.addProperty("nickname", Store.str(user, "nickname"));
        o.addProperty("mobile", Store.str(user, "username"));
        o.addProperty("drive_member_name", name(s, Store.num(d, "drive_member")));
        return o;
    }

    /** status (1 waiting, 2 done), p: the store's bookings, latest first. */
    static Object bookings(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        int status = r.integer("status", CarApi.DRIVE_WAITING);
        return Store.page(s.where("test_drives", d -> Store.num(d, "stores_id") == id(store) && Store.num(d, "status") == status).stream()
                .sorted(Comparator.comparingInt((JsonObject d) -> Store.num(d, "id")).reversed())
                .map(d -> bookingView(s, d)).collect(Collectors.toList()), r.page());
    }

    /** id (booking), user_id (one of the store's drivers): assigns the driver to a waiting booking. */
    static Object assignBooking(Req r) throws ApiError {
        JsonObject store = shop(r);
        JsonObject d = booking(r, store, "id");
        if (Store.num(d, "status") != CarApi.DRIVE_WAITING) throw new ApiError("该预约已完成");
        d.addProperty("drive_member", Store.num(driver(r, store), "user_id"));
        return Backend.reply("分配成功", null);
    }

    /** test_drive_id: the waiting booking is done (written off). */
    static Object finishBooking(Req r) throws ApiError {
        JsonObject d = booking(r, shop(r));
        if (Store.num(d, "status") != CarApi.DRIVE_WAITING) throw new ApiError("该预约已核销");
        d.addProperty("status", CarApi.DRIVE_DONE);
        d.addProperty("end_time", Store.now());
        return Backend.reply("核销成功", null);
    }

    // ---- drivers and test cars ----

    /** The "test_drivers" row of one of the store's drivers, by the form's user_id. */
    static JsonObject driver(Req r, JsonObject store) throws ApiError {
        int uid = r.integer("user_id", 0);
        for (JsonObject x : r.store().where("test_drivers", x -> Store.num(x, "store_id") == id(store))) {
            if (Store.num(x, "user_id") == uid) return x;
        }
        throw new ApiError("请选择本门店的试驾员");
    }

    static Set<Integer> carIds(JsonObject driver) {
        return Arrays.stream(Store.str(driver, "carlist").split(",")).map(String::trim).filter(x -> x.matches("\\d+"))
                .map(Integer::valueOf).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    static void setCarIds(JsonObject driver, Set<Integer> ids) {
        driver.addProperty("carlist", ids.stream().map(String::valueOf).collect(Collectors.joining(",")));
    }

    /** RespTestDriver of the store's drivers (latest first): carlist = the names of the cars each drives. */
    static List<JsonObject> drivers(Req r, JsonObject store) {
        Store s = r.store();
        return s.where("test_drivers", x -> Store.num(x, "store_id") == id(store)).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "id")).reversed())
                .map(x -> {
                    JsonObject u = s.find("users", "user_id", Store.num(x, "user_id"));
                    JsonObject o = Store.pick(u, "user_id", "nickname", "username", "level");
                    o.addProperty("img", Store.str(u, "head_pic"));
                    List<String> cars = carIds(x).stream().map(c -> Store.str(s.find("cars", "car_id", c), "car_name"))
                            .filter(n -> !n.isEmpty()).collect(Collectors.toList());
                    o.add("carlist", Store.array(cars.stream().map(com.google.gson.JsonPrimitive::new).collect(Collectors.toList())));
                    o.addProperty("car_name", String.join(",", cars));
                    return o;
                })
                .collect(Collectors.toList());
    }

    /** RespTestDrive of the store's test cars {id, car_id, car_name, img, drive_member, nickname (its driver)}. */
    static List<JsonObject> testCars(Store s, JsonObject store) {
        return s.where("store_test_cars", x -> Store.num(x, "store_id") == id(store)).stream()
                .sorted(Comparator.comparingInt((JsonObject x) -> Store.num(x, "id")))
                .map(x -> {
                    JsonObject car = s.find("cars", "car_id", Store.num(x, "car_id"));
                    JsonObject o = Store.pick(x, "id", "car_id", "drive_member");
                    o.addProperty("car_name", Store.str(car, "car_name"));
                    o.addProperty("img", Store.str(car, "img"));
                    o.addProperty("nickname", name(s, Store.num(x, "drive_member")));
                    return o;
                })
                .collect(Collectors.toList());
    }

    static JsonObject testCar(Store s, JsonObject store, int carId) {
        return s.where("store_test_cars", x -> Store.num(x, "store_id") == id(store) && Store.num(x, "car_id") == carId)
                .stream().findFirst().orElse(null);
    }

    /** p: every car type, is_store_test_drive 1 for those the store offers. */
    static Object carsManage(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        return Store.page(s.rows("cars").stream()
                .sorted(Comparator.comparingInt((JsonObject c) -> Store.num(c, "sort")))
                .map(c -> {
                    JsonObject o = Store.pick(c, "car_id", "car_name", "img");
                    o.addProperty("is_store_test_drive", testCar(s, store, Store.num(c, "car_id")) != null ? 1 : 0);
                    return o;
                })
                .collect(Collectors.toList()), r.page());
    }

    /** car_id: the store now offers test drives of that car. */
    static Object addTestCar(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        JsonObject car = CarApi.car(s, r.need("car_id", "参数错误"));
        if (testCar(s, store, Store.num(car, "car_id")) != null) throw new ApiError("该车型已添加");
        JsonObject x = new JsonObject();
        x.addProperty("id", s.nextId("store_test_cars", "id"));
        x.addProperty("store_id", id(store));
        x.addProperty("car_id", Store.num(car, "car_id"));
        x.addProperty("drive_member", 0);
        x.addProperty("add_time", Store.now());
        s.insert("store_test_cars", x);
        return Backend.reply("添加成功", null);
    }

    /** car_id: the store no longer offers it; its drivers lose it from their car lists. */
    static Object delTestCar(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        int carId = r.integer("car_id", 0);
        JsonObject x = testCar(s, store, carId);
        if (x == null) throw new ApiError("本门店没有该试驾车型");
        s.delete("store_test_cars", x);
        for (JsonObject d : s.where("test_drivers", d -> Store.num(d, "store_id") == id(store))) {
            Set<Integer> ids = carIds(d);
            if (ids.remove(carId)) setCarIds(d, ids);
        }
        return Backend.reply("移除成功", null);
    }

    /** id (a test car of the store), user_id (one of its drivers): that driver now drives that car. */
    static Object chooseDriver(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        JsonObject x = s.find("store_test_cars", "id", r.need("id", "参数错误"));
        if (x == null || Store.num(x, "store_id") != id(store)) throw new ApiError("本门店没有该试驾车辆");
        JsonObject d = driver(r, store);
        x.addProperty("drive_member", Store.num(d, "user_id"));
        Set<Integer> ids = carIds(d);
        if (ids.add(Store.num(x, "car_id"))) setCarIds(d, ids);
        return Backend.reply("分配成功", null);
    }

    /**
     * carlist (comma-joined car_ids of the store's test cars), nickname, mobile, smscode (sent to
     * that mobile): makes that user (registered now if new) a driver of the store.
     */
    static Object addDriver(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        String nickname = r.need("nickname", "试驾员姓名不能为空");
        String mobile = r.need("mobile", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        String code = r.need("smscode", "验证码不能为空");
        JsonObject carHolder = new JsonObject();
        carHolder.addProperty("carlist", r.str("carlist"));
        Set<Integer> ids = carIds(carHolder);
        for (int c : ids) if (testCar(s, store, c) == null) throw new ApiError("请选择本门店的试驾车型");
        JsonObject u = s.find("users", "username", mobile);
        if (u != null && s.find("test_drivers", "user_id", Store.num(u, "user_id")) != null) throw new ApiError("该用户已是试驾员");
        s.checkSms(mobile, code);
        if (u == null) u = LoginApi.newUser(s, mobile, nickname, Long.toHexString(Double.doubleToLongBits(Math.random())), null);
        JsonObject d = new JsonObject();
        d.addProperty("id", s.nextId("test_drivers", "id"));
        d.addProperty("store_id", id(store));
        d.addProperty("user_id", Store.num(u, "user_id"));
        setCarIds(d, ids);
        d.addProperty("add_time", Store.now());
        s.insert("test_drivers", d);
        return Backend.reply("添加成功", null);
    }

    // ---- service-point members ----

    static boolean isMember(Store s, JsonObject store, JsonObject u) {
        return !s.where("store_users", x -> Store.num(x, "store_id") == id(store) && Store.num(x, "user_id") == Store.num(u, "user_id")).isEmpty();
    }

    /** mobile? (part of the number), p: RespStoreUser page of the users that pass the test. */
    static Object members(Req r, Predicate<JsonObject> test) {
        String q = r.str("mobile");
        return Store.page(r.store().rows("users").stream()
                .filter(u -> test.test(u) && (q.isEmpty() || Store.str(u, "username").contains(q)))
                .sorted(Comparator.comparingInt((JsonObject u) -> Store.num(u, "user_id")).reversed())
                .map(u -> {
                    JsonObject o = Store.pick(u, "user_id", "nickname", "username", "level");
                    o.addProperty("img", Store.str(u, "head_pic"));
                    o.addProperty("vip_level", String.valueOf(Store.num(u, "vip_level")));
                    return o;
                })
                .collect(Collectors.toList()), r.page());
    }

    /** user_id (a user of no store yet): joins the store's members. */
    static Object addMember(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        JsonObject u = s.find("users", "user_id", r.need("user_id", "参数错误"));
        if (u == null) throw new ApiError("用户不存在");
        if (Store.num(u, "is_shop") == 1 || s.find("store_users", "user_id", Store.num(u, "user_id")) != null) {
            throw new ApiError("该用户已是网点会员");
        }
        JsonObject x = new JsonObject();
        x.addProperty("id", s.nextId("store_users", "id"));
        x.addProperty("store_id", id(store));
        x.addProperty("user_id", Store.num(u, "user_id"));
        x.addProperty("add_time", Store.now());
        s.insert("store_users", x);
        return Backend.reply("添加成功", null);
    }

    /** user_id: leaves the store's members. */
    static Object delMember(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        int uid = r.integer("user_id", 0);
        JsonObject x = s.where("store_users", m -> Store.num(m, "store_id") == id(store) && Store.num(m, "user_id") == uid)
                .stream().findFirst().orElse(null);
        if (x == null) throw new ApiError("该用户不是本网点会员");
        s.delete("store_users", x);
        return Backend.reply("删除成功", null);
    }

    // ---- SVIP members ----

    /**
     * search? (name or mobile), p: RespRes {yesterdayCount (joined yesterday), afterCount (all),
     * res (page of RespSvip, latest first)} of the store's rows of "svips".
     */
    static Object svips(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        String q = r.str("search");
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        List<JsonObject> all = s.where("svips", x -> Store.num(x, "store_id") == id(store));
        List<JsonObject> list = all.stream()
                .sorted(Comparator.comparing((JsonObject x) -> Store.str(x, "add_time")).reversed())
                .map(x -> {
                    JsonObject u = s.find("users", "user_id", Store.num(x, "user_id"));
                    JsonObject o = Store.pick(u, "user_id", "nickname", "username", "head_pic");
                    o.addProperty("add_time", Store.str(x, "add_time"));
                    return o;
                })
                .filter(o -> q.isEmpty() || Store.str(o, "nickname").contains(q) || Store.str(o, "username").contains(q))
                .collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("yesterdayCount", all.stream().filter(x -> Store.str(x, "add_time").startsWith(yesterday)).count());
        o.addProperty("afterCount", all.size());
        o.add("res", Store.page(list, r.page()));
        return o;
    }

    /**
     * username (a registered mobile), pay_type: the pay request of that user's SVIP fee
     * ("shop_config" svip_fee). Nothing is paid here, so no row of "svips" is added.
     */
    static Object paySvip(Req r) throws ApiError {
        Store s = r.store();
        JsonObject store = shop(r);
        String mobile = r.need("username", "请输入手机号");
        JsonObject u = s.find("users", "username", mobile);
        if (u == null) throw new ApiError("该手机号未注册");
        if (s.find("svips", "user_id", Store.num(u, "user_id")) != null) throw new ApiError("该用户已是SVIP");
        return ScoreApi.payAnswer(s, r.user(), "svip", Store.num(u, "user_id"), Store.str(s.record("shop_config"), "svip_fee"),
                r.integer("pay_type", 0), "SVIP会员-" + Store.str(store, "name"));
    }

    // ---- finders ----

    static Double coordinate(Req r, String key) throws ApiError {
        if (!r.has(key)) return null;
        try {
            return Double.parseDouble(r.str(key));
        } catch (NumberFormatException e) {
            throw new ApiError("经纬度格式错误");
        }
    }

    /**
     * lat?, lon?, type (1 service centre, 2 after-sales store: the store's "type"; 0 any),
     * area_code?: the stores of that type in the county, else in its city (all without a code),
     * nearest first from the point.
     */
    static Object afterSales(Req r) throws ApiError {
        Double lat = coordinate(r, "lat"), lon = coordinate(r, "lon");
        int type = r.integer("type", 0);
        String area = r.str("area_code");
        List<JsonObject> typed = r.store().where("stores", x -> type == 0 || Store.num(x, "type") == type);
        List<JsonObject> stores = typed.stream().filter(x -> area.isEmpty() || Store.str(x, "area_code").equals(area)).collect(Collectors.toList());
        if (stores.isEmpty() && area.length() >= 4) {
            stores = typed.stream().filter(x -> Store.str(x, "area_code").startsWith(area.substring(0, 4))).collect(Collectors.toList());
        }
        if (lat != null && lon != null) stores.sort(Comparator.comparingDouble(x -> CarApi.distance(x, lat, lon)));
        return Store.array(stores.stream().map(x -> CarApi.storeView(x, lat, lon)).collect(Collectors.toList()));
    }

    /** lon, lat: RespChargingPile of the piles within 50 km, nearest first (all, without a point). */
    static Object chargingPiles(Req r) throws ApiError {
        Double lat = coordinate(r, "lat"), lon = coordinate(r, "lon");
        return Store.array(r.store().rows("charging_piles").stream()
                .map(p -> {
                    JsonObject o = Store.pick(p, "id", "name", "address", "lat", "lon");
                    double km = lat == null || lon == null ? -1
                            : HomeApi.km(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
                    o.addProperty("distance", km < 0 ? "" : String.format("%.2f", km));
                    o.addProperty("km", km);
                    return o;
                })
                .filter(o -> o.get("km").getAsDouble() <= PILE_RADIUS_KM)
                .sorted(Comparator.comparingDouble((JsonObject o) -> o.get("km").getAsDouble()))
                .peek(o -> o.remove("km"))
                .collect(Collectors.toList()));
    }
}
