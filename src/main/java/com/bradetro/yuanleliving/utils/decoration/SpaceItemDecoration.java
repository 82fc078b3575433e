/*
 * Adds fixed pixel spacing to the items of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets gives every item its leading gap and both cross-axis gaps. Only the last adapter
 * item also gets the trailing gap, so neighbouring items are separated by one gap rather than two.
 */
package com.bradetro.yuanleliving.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
	/**
	 * px
	 */
	private int leftRight;
	private int topBottom;

	public SpaceItemDecoration(int leftRight, int topBottom) {
		this.leftRight = leftRight;
		this.topBottom = topBottom;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
	}

	/**
	 * The layout manager is cast without a check, so the RecyclerView must use a
	 * LinearLayoutManager or a subclass of it.
	 */
	@Override
	// outRect,view,parent,state参数可以用于计算偏移量
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// 矩形框的left,right,top,bottom分别代表距离四个方向的距离
		LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
		// 如果是垂直方向
		if (layoutManager.getOrientation()==LinearLayoutManager.VERTICAL) {
			// For example, with 5 items only adapter position 4 gets a bottom gap. Every other
			// item is spaced only by the top gap of the item below it.
			if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
				outRect.bottom = topBottom;
			}
			outRect.top = topBottom;
			outRect.left = leftRight;
			outRect.right = leftRight;
		}else{
			// In horizontal lists the same rule uses left as the leading side and right as the
			// trailing side, so only the last item gets the right gap.
			if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
				outRect.right = leftRight;
			}
			outRect.top = topBottom;
			outRect.left = leftRight;
			outRect.bottom = topBottom;
		}
	}
}
