/*
 * Drives the Home car card and the screens it opens: add, garage, edit, inspection, valuation,
 * insurance and violations. Each test checks the views against rows in the backend store. A test
 * either signs in a seed user or makes a member with no cars through freshUser and seeds cars with
 * car(). It keeps the MainActivity controller from home() so that backHome can pause and resume
 * it, which makes the card reload. Views are found by their text through card(), row() and
 * rowOf(), which wait for lists to settle. pickDate and save wrap the date dialog and the save
 * button with its expected toast.
 */
package com.bradetro.yuanleliving.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradetro.yuanleliving.AppTestBase;
import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.page.index.IndexFragment;
import com.bradetro.yuanleliving.page.index.activity.AddUserCarActivity;
import com.bradetro.yuanleliving.page.index.activity.CarAnnualInfoActivity;
import com.bradetro.yuanleliving.page.index.activity.CarAssessShowActivity;
import com.bradetro.yuanleliving.page.index.activity.CarInsuranceInfoActivity;
import com.bradetro.yuanleliving.page.index.activity.CarViolationInquiryInfoActivity;
import com.bradetro.yuanleliving.page.index.activity.EditUserCarActivity;
import com.bradetro.yuanleliving.page.index.activity.UserCarGarageListActivity;
import com.bradetro.yuanleliving.page.main.MainActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wynsbin.vciv.VerificationCodeInputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import standin.Store;

/** My car and garage: the Home car card and the screens it opens. */
public class GarageJobsTest extends AppTestBase {

    /** Signs in (password 123456), keeping the main screen's controller: pause/resume stands for leaving it and coming back. */
    private static ActivityController<MainActivity> home(String mobile) {
        // signIn's own result is not used here; a new MainActivity is built and taken through
        // setup (create, start, resume), so the caller owns its controller.
        signIn(mobile, "123456");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static View card(ActivityController<MainActivity> home) {
        // Scans the main screen's fragments for the Home fragment and returns its root view; if
        // none is attached, the test fails here with an AssertionError instead of failing later on
        // a null view.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Home tab");
    }

    private static String text(View root, int id) {
        // Assumes the id names a TextView under root; a missing id makes getText throw.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String plateOnCard(ActivityController<MainActivity> home) {
        return text(card(home), R.id.tv_car_number);
    }

    /** Leaves the main screen and comes back to it, then waits for the card to show the plate. */
    private static void backHome(ActivityController<MainActivity> home, String plate) {
        // The wait is needed because the card reloads after resume and only shows the plate once
        // that load answers.
        home.pause().resume();
        waitFor("the card showing " + plate, () -> plate.equals(plateOnCard(home)));
    }

    /** Picks the day in the date picker that the last tap opened (Home's ad may show after it) and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The dialog is looked up by its confirm label, so an ad dialog that shows after the tap
        // is skipped.
        DatePickerDialog picker = (DatePickerDialog) dialogShowing("确定");
        // DatePickerDialog months are zero-based, so a month argument of 5 becomes index 4 here.
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void save(Activity screen, String expectedToast) {
        // The toast is compared right after the tap with no wait, so this fits only rejections the
        // form gives before sending any request.
        click(screen.findViewById(R.id.btn_save));
        assertEquals(expectedToast, toast());
    }

    /** The garage row that shows the plate, or null; lets time run, as the list's refresh animates. */
    private static View rowOf(Activity garage, String plate) {
        // Passes 100 ms of main-looper time, so list updates and the refresh animation move on
        // between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // find locates the view showing the plate; walking up the parents to layout_root turns
        // that label into its whole row, whose buttons the tests tap.
        View v = find(garage.getWindow().getDecorView(), plate);
        while (v != null && v.getId() != R.id.layout_root) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The plate's row once the list has settled (a refresh still animating drops autoRefresh). */
    private static View row(Activity garage, String plate) {
        SmartRefreshLayout refresh = garage.findViewById(R.id.refresh_layout);
        // Waits until the row exists and the refresh layout is back in RefreshState.None; rowOf
        // then runs once more, so the returned row is the one present after that last 100 ms.
        waitFor("the garage row " + plate, () -> rowOf(garage, plate) != null && refresh.getState() == RefreshState.None);
        return rowOf(garage, plate);
    }

    private static boolean markedDefault(Activity garage, String plate) {
        View row = rowOf(garage, plate);
        // False both when the plate is not listed and when its default badge is hidden, so waits
        // on it also cover the list reloading.
        return row != null && row.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE;
    }

    /** A new member without cars, password 123456 (the seed users' cars stay as they are). */
    private static String freshUser() {
        Store s = backend.store();
        // Seed user 4 is the template; deepCopy keeps the seed row unchanged while the copy's
        // fields are overwritten below.
        JsonObject u = s.find("users", "user_id", 4).deepCopy();
        int id = s.nextId("users", "user_id");
        // The next user_id fills four digits after the fixed prefix, so id 57 gives 13912340057;
        // the mobile stays eleven digits while ids are below 10000.
        String mobile = String.format("1391234%04d", id);
        u.addProperty("user_id", id);
        u.addProperty("username", mobile);
        // Stored through Store.hash, so home(mobile) can sign in with the plain 123456.
        u.addProperty("password", Store.hash("123456"));
        // The invite code is made unique per id and the token is emptied, so the copy does not
        // share user 4's values.
        u.addProperty("invite", "GJ" + id);
        u.addProperty("token", "");
        s.insert("users", u);
        return mobile;
    }

    /** A car of that user, as the add form leaves it. */
    private static JsonObject car(String mobile, String plate, int isDefault) {
        Store s = backend.store();
        JsonObject c = new JsonObject();
        // Ids come from nextId, so cars added by earlier tests do not collide with this one.
        c.addProperty("id", s.nextId("user_cars", "id"));
        // The owner is found by the users row whose username equals the mobile, which freshUser
        // sets.
        c.addProperty("user_id", Store.num(s.find("users", "username", mobile), "user_id"));
        c.addProperty("license_plate", plate);
        // is_new starts at 2; the edit test asserts 1 after the edit form saves, which shows that
        // the form rewrote it.
        c.addProperty("is_new", 2);
        c.addProperty("car_models", "大众 宝来");
        c.addProperty("buy_time", "2020-06-01");
        c.addProperty("car_mileage", "50000");
        c.addProperty("is_default", isDefault);
        // Returns the object insert hands back; the inspection test sets registered_date on it
        // afterwards and relies on that reaching the stored row.
        return s.insert("user_cars", c);
    }

    @Test
    public void addCarFromHomeThenTheCardAndTheGarageShowIt() throws Exception {
        // A fresh member has no cars, so the card must show only the add entry.
        ActivityController<MainActivity> home = home(freshUser());
        View card = card(home);
        waitFor("the add entry alone", () -> card.findViewById(R.id.layout_car_info).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_add).getVisibility());

        tap(card.findViewById(R.id.layout_add));
        AddUserCarActivity add = next(home.get(), AddUserCarActivity.class);
        // layout_select switches the plate input to the seven-character field, so the code goes
        // into ed_car_number_7; the card later shows the province prefix with the letters
        // upper-cased, 粤AD12345.
        click(add.findViewById(R.id.layout_select));
        ((VerificationCodeInputView) add.findViewById(R.id.ed_car_number_7)).setCode("ad12345");
        click(add.findViewById(R.id.layout_buy_car_time));
        pickDate(2021, 5, 20);
        ((EditText) add.findViewById(R.id.ed_car_mile)).setText("12000");
        // Save is clicked directly, not through save(), because success closes the form and its
        // toast is read only once the form is finishing.
        click(add.findViewById(R.id.btn_save));
        waitFor("the form to close", add::isFinishing);
        assertEquals("添加成功！", toast());

        // After the reload the plate takes the place of the add entry, and the mileage gains its
        // km suffix.
        backHome(home, "粤AD12345");
        assertEquals(View.GONE, card.findViewById(R.id.layout_add).getVisibility());
        assertEquals("12000km", text(card, R.id.tv_car_mile));
        // img_exchange opens the garage, where the single car added is expected to carry the
        // default badge.
        tap(card.findViewById(R.id.img_exchange));
        UserCarGarageListActivity garage = next(home.get(), UserCarGarageListActivity.class);
        waitFor("the car in the garage, marked default", () -> markedDefault(garage, "粤AD12345"));
    }

    @Test
    public void addCarFormStopsAtTheFirstMissingFieldAndShowsTheServersRefusal() throws Exception {
        ActivityController<MainActivity> home = home(freshUser());
        tap(card(home).findViewById(R.id.layout_add));
        AddUserCarActivity add = next(home.get(), AddUserCarActivity.class);
        ((VerificationCodeInputView) add.findViewById(R.id.ed_car_number_6)).setCode("B12345");
        click(add.findViewById(R.id.layout_select));   // the new-energy plate is still empty
        // Six characters sit in the other field, but after the switch the seven-character field is
        // the one checked, so the plate still counts as empty.
        save(add, "车牌号不能为空!");
        // Switching back brings back the six-character field; a five-character code is refused
        // with the same message as an empty plate.
        click(add.findViewById(R.id.layout_select));
        ((VerificationCodeInputView) add.findViewById(R.id.ed_car_number_6)).setCode("B1234");
        save(add, "车牌号不能为空!");
        ((VerificationCodeInputView) add.findViewById(R.id.ed_car_number_6)).setCode("B12345");
        // Once the plate is complete the failure moves to the next field, which shows the checks
        // run in order: plate, buy time, mileage, agreement.
        save(add, "请选择购车时间!");
        click(add.findViewById(R.id.layout_buy_car_time));
        // A far-future buy date passes the form's own checks and is left for the server to refuse
        // at the end.
        pickDate(2098, 1, 1);
        save(add, "请输入行驶里程!");
        ((EditText) add.findViewById(R.id.ed_car_mile)).setText("800");
        // The agreement starts accepted, so one tap clears it to bring up its message and the
        // second tap accepts it again.
        click(add.findViewById(R.id.img_agree));
        save(add, "请同意服务协议!");
        click(add.findViewById(R.id.img_agree));
        click(add.findViewById(R.id.btn_save));
        // The server's refusal arrives as a toast and the form stays open, unlike the success
        // path, which finishes it.
        waitFor("the server's answer", () -> "购车时间不正确".equals(toast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void garageSetsTheDefaultThatTheCardFollowsAndDeletesACar() throws Exception {
        String mobile = freshUser();
        // first is kept for its id, which is used after the delete to check that the store row is
        // gone.
        JsonObject first = car(mobile, "粤B11111", 1);
        car(mobile, "粤B22222", 0);
        ActivityController<MainActivity> home = home(mobile);
        waitFor("the default car on the card", () -> "粤B11111".equals(plateOnCard(home)));
        tap(card(home).findViewById(R.id.img_exchange));
        UserCarGarageListActivity garage = next(home.get(), UserCarGarageListActivity.class);

        // Both conditions are awaited, so a moment where both cars are marked or the old mark
        // lingers does not pass.
        click(row(garage, "粤B22222").findViewById(R.id.img_default));
        waitFor("the new default", () -> markedDefault(garage, "粤B22222") && !markedDefault(garage, "粤B11111"));
        // The card follows the new default only after Home reloads, which backHome triggers.
        backHome(home, "粤B22222");

        // Deleting the old default must remove both its row and its store row, looked up by the id
        // taken at insert.
        click(row(garage, "粤B11111").findViewById(R.id.btn_delete));
        waitFor("the row gone", () -> rowOf(garage, "粤B11111") == null);
        assertNull(backend.store().find("user_cars", "id", first.get("id").getAsString()));
        // row() fails by timeout if the delete also took the remaining car off the list.
        row(garage, "粤B22222");
    }

    @Test
    public void garageEditLoadsTheCarAndSavesItsChanges() throws Exception {
        String mobile = freshUser();
        car(mobile, "粤B33333", 1);
        ActivityController<MainActivity> home = home(mobile);
        waitFor("the car on the card", () -> "粤B33333".equals(plateOnCard(home)));
        tap(card(home).findViewById(R.id.img_exchange));
        UserCarGarageListActivity garage = next(home.get(), UserCarGarageListActivity.class);
        click(row(garage, "粤B33333").findViewById(R.id.btn_edit));
        EditUserCarActivity edit = next(garage, EditUserCarActivity.class);
        // The stored model name appearing shows the form has loaded the car; the province is split
        // off the plate into tv_province.
        waitFor("the loaded car", () -> "大众 宝来".equals(text(edit.getWindow().getDecorView(), R.id.tv_car_type)));
        assertEquals("粤", text(edit.getWindow().getDecorView(), R.id.tv_province));

        ((EditText) edit.findViewById(R.id.ed_car_mile)).setText("");
        // An emptied mileage is caught by the form before any request is sent.
        save(edit, "请输入行驶里程!");
        // The seven-character field is chosen again, so the new plate reads 粤DF33333.
        click(edit.findViewById(R.id.layout_select));
        ((VerificationCodeInputView) edit.findViewById(R.id.ed_car_number_7)).setCode("DF33333");
        ((EditText) edit.findViewById(R.id.ed_car_mile)).setText("61000");
        ((EditText) edit.findViewById(R.id.ed_car_owner)).setText("李四");
        click(edit.findViewById(R.id.layout_car_register_date));
        pickDate(2020, 6, 8);
        // The store is read by the new plate below, so the plate, owner, register date and is_new
        // must all have reached the saved row.
        click(edit.findViewById(R.id.btn_save));
        waitFor("the form to close", edit::isFinishing);
        assertEquals("修改成功！", toast());
        // row() waits for the garage list to reload under the new plate; the mileage shows with
        // its label prefix.
        assertEquals("行驶里程：61000", text(row(garage, "粤DF33333"), R.id.tv_car_mile));
        JsonObject saved = backend.store().find("user_cars", "license_plate", "粤DF33333");
        assertEquals("李四", Store.str(saved, "car_owner"));
        assertEquals("2020-06-08", Store.str(saved, "registered_date"));
        assertEquals(1, Store.num(saved, "is_new"));
    }

    @Test
    public void annualInspectionCountsTheDueDateFromTheRegisterDateAndSwitchesCar() throws Exception {
        String mobile = freshUser();
        car(mobile, "粤B44444", 1).addProperty("registered_date", "2021-09-15");
        car(mobile, "粤B55555", 0);
        ActivityController<MainActivity> home = home(mobile);
        waitFor("the default car on the card", () -> "粤B44444".equals(plateOnCard(home)));
        tap(card(home).findViewById(R.id.layout_nianjian));
        CarAnnualInfoActivity annual = next(home.get(), CarAnnualInfoActivity.class);
        View screen = annual.getWindow().getDecorView();
        waitFor("the inspection", () -> "粤B44444".equals(text(screen, R.id.tv_car_number)));
        // The expected due date steps two years while less than six years have passed since
        // registration, then one: for a car registered in year R the dates run R+2, R+4, R+6, R+7,
        // R+8, stopping at the first one after today.
        LocalDate registered = LocalDate.parse("2021-09-15"), due = registered;
        while (!due.isAfter(LocalDate.now())) {
            due = due.plusYears(ChronoUnit.YEARS.between(registered, due) < 6 ? 2 : 1);
        }
        // The remaining days count from today to that due date.
        assertEquals(due + "到期(剩余" + ChronoUnit.DAYS.between(LocalDate.now(), due) + "天)，距离可办理还有",
                text(screen, R.id.tv_car_date_1));
        assertEquals("2021-09-15", text(screen, R.id.tv_car_register_date));

        click(annual.findViewById(R.id.btn_exchange));
        UserCarGarageListActivity garage = next(annual, UserCarGarageListActivity.class);
        // Clearing earlier toasts lets the null check below show that changing the default raised
        // no toast.
        ShadowToast.reset();
        click(row(garage, "粤B55555").findViewById(R.id.img_default));
        waitFor("the new default", () -> markedDefault(garage, "粤B55555"));
        settle();   // the change reloads the inspection screen too, with the same car: no view tells its answer
        assertNull(toast());
        // The inspection keeps the car it showed; only tapping a row picks another car, closes the
        // garage and reloads the inspection with that car.
        assertEquals("粤B44444", text(screen, R.id.tv_car_number));
        click(row(garage, "粤B55555"));
        assertTrue(garage.isFinishing());
        waitFor("the other car", () -> "粤B55555".equals(text(screen, R.id.tv_car_number)));
    }

    @Test
    public void valuationShowsTheCarAndRecordsTheRequest() throws Exception {
        // Seed user 13800000001 owns car id 1, 京AD12345, as its default.
        ActivityController<MainActivity> home = home("13800000001");
        waitFor("the default car on the card", () -> "京AD12345".equals(plateOnCard(home)));
        tap(card(home).findViewById(R.id.layout_goto_carAssess));
        CarAssessShowActivity assess = next(home.get(), CarAssessShowActivity.class);
        View screen = assess.getWindow().getDecorView();
        // The stored mileage appearing in the field shows that the screen has loaded the car.
        waitFor("the car", () -> "32600".equals(text(screen, R.id.ed_car_mile)));
        assertEquals("2021-09-10", text(screen, R.id.tv_buy_car_time));
        click(assess.findViewById(R.id.layout_buy_car_time));
        pickDate(2022, 3, 4);
        assertEquals("2022-03-04", text(screen, R.id.tv_buy_car_time));
        // Rows are counted before submitting, so the new request is the one at that index,
        // provided rows are appended at the end.
        int before = backend.store().rows("car_assess").size();
        click(assess.findViewById(R.id.btn_confirm));
        waitFor("the form to close", assess::isFinishing);
        assertEquals("提交成功！", toast());
        JsonObject request = backend.store().rows("car_assess").get(before);
        // The request points at the default car and starts with status 0.
        assertEquals(1, Store.num(request, "user_car_id"));
        assertEquals(0, Store.num(request, "status"));
    }

    @Test
    public void insuranceAndViolationsOpenFromTheCardWithTheCarsData() throws Exception {
        ActivityController<MainActivity> home = home("13800000001");
        View card = card(home);
        waitFor("the default car on the card", () -> "京AD12345".equals(plateOnCard(home)));
        // Days left until the insurance ends; Math.max keeps the expectation at 0天 rather than
        // negative once that day has passed.
        long insuranceDays = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2027-09-09"));
        assertEquals(Math.max(0, insuranceDays) + "天", text(card, R.id.tv_car_bx_end_day));
        assertEquals("1条", text(card, R.id.tv_car_wz_num));

        tap(card.findViewById(R.id.layout_baoxian));
        CarInsuranceInfoActivity insurance = next(home.get(), CarInsuranceInfoActivity.class);
        assertEquals("2027-09-09", text(insurance.getWindow().getDecorView(), R.id.tv_car_bx_end_date));
        // The card is tapped again from Home; the violation screen must receive the car's id, read
        // here from its public field.
        tap(card.findViewById(R.id.layout_weizhang));
        CarViolationInquiryInfoActivity violations = next(home.get(), CarViolationInquiryInfoActivity.class);
        assertEquals("1", violations.user_car_id);
    }
}
