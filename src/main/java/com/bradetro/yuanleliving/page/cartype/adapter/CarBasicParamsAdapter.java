/*
 * Feeds an expandable list of car parameters: each RespCarCanshu in groupList is a group, and the
 * RespCarCanshu entries in its getList() are that group's children. Counts, items and ids are read
 * straight from this nested list on every call, so groupList is the only data the adapter holds.
 * Group rows show a name, a description and an arrow for the expanded state. Child rows show a
 * name, a description and a divider that is hidden under the last child.
 */
package com.bradetro.yuanleliving.page.cartype.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.yuanleliving.R;
import com.bradetro.yuanleliving.data.Resp.cartype.RespCarCanshu;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型 - 基本参数Adapter
 */

public class CarBasicParamsAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty default with the caller's own list, so later changes to
     * that list show once the view is told the data changed. A null list makes getGroupCount
     * throw.
     */
    private List<RespCarCanshu> groupList = new ArrayList<RespCarCanshu>();

    public CarBasicParamsAdapter(Context mContext, List<RespCarCanshu> respCarCanshus) {
        this.mContext = mContext;
        this.groupList = respCarCanshus;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group needs a non-null getList(). A group whose list is empty has zero children,
        // so expanding it shows nothing below the header.
        return groupList.get(groupPosition).getList().size();
    }

    @Override
    public RespCarCanshu getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public RespCarCanshu getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupList.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getList().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view not to treat the ids from getId() as staying tied to an item
        // when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View groupView = View.inflate(mContext, R.layout.item_car_params_group_list, null);
        TextView tvGroupName = (TextView) groupView.findViewById(R.id.tv_group_name);
        ImageView imgUpDown = (ImageView) groupView.findViewById(R.id.img_up_down);
        TextView tvGroupDesp = (TextView) groupView.findViewById(R.id.tv_group_desp);
        View tvGroupLine = groupView.findViewById(R.id.tv_group_line);

        RespCarCanshu respCarCanshu = groupList.get(groupPosition);
        // Expanded groups get the down triangle and collapsed ones the up triangle. Both branches
        // set an image, so a row never keeps an arrow for the wrong state.
        if (isExpanded) {
            imgUpDown.setImageResource(R.mipmap.icon_down_triangle_black);
        } else {
            imgUpDown.setImageResource(R.mipmap.icon_up_triangle_black);
        }

        if (respCarCanshu != null) {
            tvGroupName.setText(respCarCanshu.getKey_id());
            tvGroupDesp.setText(respCarCanshu.getValue());
        }

        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View childView = View.inflate(mContext, R.layout.item_car_params_child_list, null);
        TextView tvChildName = (TextView) childView.findViewById(R.id.tv_child_name);
        TextView tvChildDesp = (TextView) childView.findViewById(R.id.tv_child_desp);
        View tvChildLine = childView.findViewById(R.id.tv_child_line);

        RespCarCanshu respCarCanshu = groupList.get(groupPosition).getList().get(childPosition);

        // Hides the divider only under the last child. With 3 children, childPosition 2 equals 3 -
        // 1, so its line is GONE, while positions 0 and 1 stay VISIBLE.
        if (childPosition == groupList.get(groupPosition).getList().size() - 1) {
            tvChildLine.setVisibility(View.GONE);
        } else {
            tvChildLine.setVisibility(View.VISIBLE);
        }

        if (respCarCanshu != null) {
            tvChildName.setText(respCarCanshu.getKey_id());
            tvChildDesp.setText(respCarCanshu.getValue());
        }

        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable.
        return false;
    }
}
