// Stand-in for the app's backend server, which can't be had here: the user's garage (the cars of
// "user_cars": home car card, add, list, default, edit, delete, annual inspection, valuation
// requests kept in "car_assess").
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class GarageApi {
    /** Text columns of a car, kept as sent ("" when not given). */
    private static final String[] TEXT = {"license_plate", "car_models", "car_image", "buy_time", "car_mileage", "car_owner",
            "address", "insurance_expire", "car_vin", "engine_no", "registered_date", "seating", "wz_count"};

    static void register(Backend b) {
        b.on("User/carShow", GarageApi::carShow);
        b.on("User/addUserCar", GarageApi::addUserCar);
        b.on("Car/myGarage", GarageApi::myGarage);
        b.on("Car/setDefault", GarageApi::setDefault);
        b.on("Car/myGarageShow", r -> view(mine(r, "id")));
        b.on("Car/subMyGarageSave", GarageApi::save);
        b.on("User/delUserCar", GarageApi::delUserCar);
        b.on("Car/carAnnualInfo", GarageApi::annualInfo);
        b.on("Car/carAssessShow", r -> view(mine(r, "user_car_id")));
        b.on("Car/subCarAssess", GarageApi::subCarAssess);
    }

    /** The signed-in user's cars, the default one first, then the newest. */
    static List<JsonObject> cars(Store s, int uid) {
        return s.where("user_cars", c -> Store.num(c, "user_id") == uid).stream()
                .sorted(Comparator.comparingInt((JsonObject c) -> -Store.num(c, "is_default"))
                        .thenComparing(Comparator.comparingInt((JsonObject c) -> Store.num(c, "id")).reversed()))
                .collect(Collectors.toList());
    }

    /** The signed-in user's car whose id is the param key; "车辆不存在" otherwise. */
    static JsonObject mine(Req r, String key) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        JsonObject c = r.store().find("user_cars", "id", r.need(key, "参数错误"));
        if (c == null || Store.num(c, "user_id") != uid) throw new ApiError("车辆不存在");
        return c;
    }

    /** RespUserCar, with the days left to the insurance expiry (bx_dq) and the annual inspection (nj_dq). */
    static JsonObject view(JsonObject c) {
        JsonObject o = Store.pick(c, "id", "user_id", "is_new", "is_default");
        for (String k : TEXT) o.addProperty(k, Store.str(c, k));
        LocalDate insurance = date(Store.str(c, "insurance_expire")), due = inspectionDue(c);
        o.addProperty("bx_dq", insurance == null ? "" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), insurance))));
        o.addProperty("nj_dq", due == null ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), due)));
        return o;
    }

    static LocalDate date(String s) {
        try {
            return s.isEmpty() ? null : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The next annual-inspection date on or after today, counted from the register date (the buy
     * date when none): every 2 years for the first 6 years, then yearly, then half-yearly from the
     * 15th year. null when neither date is known.
     */
    static LocalDate inspectionDue(JsonObject c) {
        LocalDate reg = date(Store.str(c, "registered_date"));
        if (reg == null) reg = date(Store.str(c, "buy_time"));
        if (reg == null) return null;
        LocalDate due = reg, today = LocalDate.now();
        while (due.isBefore(today) || due.equals(reg)) {
            long years = ChronoUnit.YEARS.between(reg, due);
            due = years < 6 ? due.plusYears(2) : years < 15 ? due.plusYears(1) : due.plusMonths(6);
        }
        return due;
    }

    /** RespIndexUserCar: the default car, or is_set_car 0 when the user (or a guest) has none. */
    static Object carShow(Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> mine = u == null ? List.of() : cars(r.store(), Store.num(u, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("is_set_car", mine.isEmpty() ? 0 : 1);
        if (!mine.isEmpty()) o.add("carinfo", view(mine.get(0)));
        return o;
    }

    /**
     * Checks and copies the fields that both the add and the edit forms send: license_plate
     * (province + 7 characters for new energy, is_new 1; + 6 for fuel, is_new 2), car_models,
     * buy_time, car_mileage.
     */
    static void fill(Req r, JsonObject car, int uid) throws ApiError {
        int isNew = r.integer("is_new", 0);
        if (isNew != 1 && isNew != 2) throw new ApiError("请选择车牌类型");
        String plate = r.need("license_plate", "车牌号不能为空").toUpperCase();
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{" + (isNew == 1 ? 6 : 5) + "}")) throw new ApiError("车牌号格式不正确");
        for (JsonObject other : r.store().where("user_cars", c -> Store.num(c, "user_id") == uid && c != car)) {
            if (Store.str(other, "license_plate").equals(plate)) throw new ApiError("该车辆已添加");
        }
        String models = r.need("car_models", "请选择品牌车型");
        String buy = r.need("buy_time", "请选择购车时间");
        if (date(buy) == null || date(buy).isAfter(LocalDate.now())) throw new ApiError("购车时间不正确");
        String mileage = r.need("car_mileage", "请输入行驶里程");
        if (!mileage.matches("\\d+(\\.\\d+)?")) throw new ApiError("行驶里程格式不正确");
        car.addProperty("is_new", isNew);
        car.addProperty("license_plate", plate);
        car.addProperty("car_models", models);
        car.addProperty("buy_time", buy);
        car.addProperty("car_mileage", mileage);
    }

    /** license_plate, is_new, car_models, buy_time, car_mileage; the first car becomes the default. */
    static Object addUserCar(Req r) throws ApiError {
        Store s = r.store();
        int uid = Store.num(r.user(), "user_id");
        JsonObject car = new JsonObject();
        fill(r, car, uid);
        car.addProperty("id", s.nextId("user_cars", "id"));
        car.addProperty("user_id", uid);
        for (String k : TEXT) if (!car.has(k)) car.addProperty(k, k.equals("wz_count") ? "0" : "");
        car.addProperty("is_default", cars(s, uid).isEmpty() ? 1 : 0);
        car.addProperty("add_time", Store.now());
        s.insert("user_cars", car);
        JsonObject o = new JsonObject();
        o.add("id", car.get("id"));
        return Backend.reply("添加成功", o);
    }

    /** p: RespPageList of RespUserCar. */
    static Object myGarage(Req r) throws ApiError {
        int uid = Store.num(r.user(), "user_id");
        return Store.page(cars(r.store(), uid).stream().map(GarageApi::view).collect(Collectors.toList()), r.page());
    }

    /** id: makes that car the user's only default one. */
    static Object setDefault(Req r) throws ApiError {
        JsonObject car = mine(r, "id");
        for (JsonObject c : cars(r.store(), Store.num(car, "user_id"))) c.addProperty("is_default", c == car ? 1 : 0);
        return Backend.reply("设置成功", null);
    }

    /** id, is_new, license_plate, car_models, buy_time, car_mileage, car_owner, address, insurance_expire, car_vin, engine_no, registered_date, seating. */
    static Object save(Req r) throws ApiError {
        JsonObject car = mine(r, "id");
        for (String k : new String[]{"insurance_expire", "registered_date"}) {
            if (r.has(k) && date(r.str(k)) == null) throw new ApiError("日期格式不正确");
        }
        if (r.has("registered_date") && date(r.str("registered_date")).isAfter(LocalDate.now())) throw new ApiError("注册日期不正确");
        if (r.has("seating") && !r.str("seating").matches("[1-9]\\d?")) throw new ApiError("座位数不正确");
        fill(r, car, Store.num(car, "user_id"));
        for (String k : new String[]{"car_owner", "address", "insurance_expire", "car_vin", "engine_no", "registered_date", "seating"}) {
            car.addProperty(k, k.equals("car_vin") || k.equals("engine_no") ? r.str(k).toUpperCase() : r.str(k));
        }
        return Backend.reply("修改成功", null);
    }

    /** id: deletes the car; when it was the default, the newest remaining car becomes the default. */
    static Object delUserCar(Req r) throws ApiError {
        JsonObject car = mine(r, "id");
        r.store().delete("user_cars", car);
        List<JsonObject> rest = cars(r.store(), Store.num(car, "user_id"));
        if (Store.num(car, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
        return Backend.reply("删除成功", null);
    }

    /**
     * user_car_id: RespCarAnnualInfo. dueto = the next inspection date, nj_dq = the days left to
     * it, nj_kbl = the days until it can be done (from 3 months before the due date; 0 when it
     * already can).
     */
    static Object annualInfo(Req r) throws ApiError {
        JsonObject car = mine(r, "user_car_id");
        LocalDate due = inspectionDue(car);
        if (due == null) throw new ApiError("请先完善车辆的注册日期");
        LocalDate today = LocalDate.now();
        JsonObject o = Store.pick(car, "id", "user_id", "license_plate", "registered_date", "seating");
        o.addProperty("type", Store.str(car, "car_models"));
        o.addProperty("dueto", due.toString());
        o.addProperty("nj_dq", "剩余" + ChronoUnit.DAYS.between(today, due) + "天");
        o.addProperty("nj_kbl", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, due.minusMonths(3)))));
        return o;
    }

    /** user_car_id: records a valuation request (status 0 = waiting) of the car as it stands. */
    static Object subCarAssess(Req r) throws ApiError {
        Store s = r.store();
        JsonObject car = mine(r, "user_car_id");
        JsonObject a = Store.pick(car, "user_id", "license_plate", "car_models", "buy_time", "car_mileage");
        a.addProperty("id", s.nextId("car_assess", "id"));
        a.add("user_car_id", car.get("id"));
        a.addProperty("status", 0);
        a.addProperty("add_time", Store.now());
        s.insert("car_assess", a);
        return Backend.reply("提交成功", null);
    }
}
