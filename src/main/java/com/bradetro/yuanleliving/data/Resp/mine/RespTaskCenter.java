/*
 * Serializable holder for task-center figures: sign-in state, daily browse scores, invite counts
 * and rewards, two new-task groups and today's total, each field with a plain getter and setter.
 * Four fields are int flags (is_sign, is_everyTask, is_newTaskOneAll, is_newTaskTwoAll) that read
 * 0 when unset. The other sixteen are strings that stay null when unset and must be parsed before
 * any arithmetic. No field is derived from another here, so totals such as todayAllScore are kept
 * as given rather than summed from the parts.
 */
package com.bradetro.yuanleliving.data.Resp.mine;

import java.io.Serializable;

public class RespTaskCenter implements Serializable {

    /**
     * is_sign is an int flag, while sign next to it is a separate String; the two are read and set
     * independently.
     */
    private int is_sign;
    private String sign;
    private String everyTask;
    /**
     * The browse score fields are strings, so comparing a day's score with its all value needs
     * both parsed first.
     */
    private String dayBrowseScore;
    private String dayBrowseScoreAll;
    /**
     * is_everyTask is separate from everyTask and is set on its own; nothing here keeps the two
     * consistent.
     */
    private int is_everyTask;
    private String invitedCount;
    private String invitedScore;
    /**
     * The three inviteRewards fields are independent strings; the class holds no rule linking them
     * to invitedCount or invitedScore.
     */
    private String inviteRewards_jf;
    private String inviteRewards_people;
    private String inviteRewards_elsejf;
    /**
     * Each new-task group has a total string and an int flag that are set separately, such as
     * newTaskOneAll and is_newTaskOneAll.
     */
    private String newTaskOneAll;
    private String newBrowseScoreOneAll;
    private String newBrowseScoreOne;
    private String newBrowseScoreTwoAll;
    private String newBrowseScoreTwo;
    private int is_newTaskOneAll;
    private String newTaskTwoAll;
    private int is_newTaskTwoAll;
    /**
     * todayAllScore is stored as given; no getter adds up the other score fields.
     */
    private String todayAllScore;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEveryTask() {
        return everyTask;
    }

    public void setEveryTask(String everyTask) {
        this.everyTask = everyTask;
    }

    public String getDayBrowseScore() {
        return dayBrowseScore;
    }

    public void setDayBrowseScore(String dayBrowseScore) {
        this.dayBrowseScore = dayBrowseScore;
    }

    public String getDayBrowseScoreAll() {
        return dayBrowseScoreAll;
    }

    public void setDayBrowseScoreAll(String dayBrowseScoreAll) {
        this.dayBrowseScoreAll = dayBrowseScoreAll;
    }

    public int getIs_everyTask() {
        return is_everyTask;
    }

    public void setIs_everyTask(int is_everyTask) {
        this.is_everyTask = is_everyTask;
    }

    public String getInvitedCount() {
        return invitedCount;
    }

    public void setInvitedCount(String invitedCount) {
        this.invitedCount = invitedCount;
    }

    public String getInvitedScore() {
        return invitedScore;
    }

    public void setInvitedScore(String invitedScore) {
        this.invitedScore = invitedScore;
    }

    public String getInviteRewards_jf() {
        return inviteRewards_jf;
    }

    public void setInviteRewards_jf(String inviteRewards_jf) {
        this.inviteRewards_jf = inviteRewards_jf;
    }

    public String getInviteRewards_people() {
        return inviteRewards_people;
    }

    public void setInviteRewards_people(String inviteRewards_people) {
        this.inviteRewards_people = inviteRewards_people;
    }

    public String getInviteRewards_elsejf() {
        return inviteRewards_elsejf;
    }

    public void setInviteRewards_elsejf(String inviteRewards_elsejf) {
        this.inviteRewards_elsejf = inviteRewards_elsejf;
    }

    public String getNewTaskOneAll() {
        return newTaskOneAll;
    }

    public void setNewTaskOneAll(String newTaskOneAll) {
        this.newTaskOneAll = newTaskOneAll;
    }

    public String getNewBrowseScoreOneAll() {
        return newBrowseScoreOneAll;
    }

    public void setNewBrowseScoreOneAll(String newBrowseScoreOneAll) {
        this.newBrowseScoreOneAll = newBrowseScoreOneAll;
    }

    public String getNewBrowseScoreOne() {
        return newBrowseScoreOne;
    }

    public void setNewBrowseScoreOne(String newBrowseScoreOne) {
        this.newBrowseScoreOne = newBrowseScoreOne;
    }

    public String getNewBrowseScoreTwoAll() {
        return newBrowseScoreTwoAll;
    }

    public void setNewBrowseScoreTwoAll(String newBrowseScoreTwoAll) {
        this.newBrowseScoreTwoAll = newBrowseScoreTwoAll;
    }

    public String getNewBrowseScoreTwo() {
        return newBrowseScoreTwo;
    }

    public void setNewBrowseScoreTwo(String newBrowseScoreTwo) {
        this.newBrowseScoreTwo = newBrowseScoreTwo;
    }

    public int getIs_newTaskOneAll() {
        return is_newTaskOneAll;
    }

    public void setIs_newTaskOneAll(int is_newTaskOneAll) {
        this.is_newTaskOneAll = is_newTaskOneAll;
    }

    public String getNewTaskTwoAll() {
        return newTaskTwoAll;
    }

    public void setNewTaskTwoAll(String newTaskTwoAll) {
        this.newTaskTwoAll = newTaskTwoAll;
    }

    public int getIs_newTaskTwoAll() {
        return is_newTaskTwoAll;
    }

    public void setIs_newTaskTwoAll(int is_newTaskTwoAll) {
        this.is_newTaskTwoAll = is_newTaskTwoAll;
    }

    public String getTodayAllScore() {
        return todayAllScore;
    }

    public void setTodayAllScore(String todayAllScore) {
        this.todayAllScore = todayAllScore;
    }


}
