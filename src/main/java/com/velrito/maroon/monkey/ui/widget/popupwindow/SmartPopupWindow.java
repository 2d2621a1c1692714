/*
 * A popup placed relative to an anchor view by one vertical and one horizontal position constant.
 * The Builder fixes the content, the size and whether an outside touch closes the popup.
 * showAtAnchorView measures the content for any side whose size is not fixed. It then turns the
 * two constants into offsets and calls showAsDropDown, whose origin is the anchor's bottom-left
 * corner.
 */
package com.velrito.maroon.monkey.ui.widget.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 按锚点 View 的相对位置（VerticalPosition / HorizontalPosition）显示的弹窗。
 */
public class SmartPopupWindow extends PopupWindow {

    private SmartPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showAtAnchorView(View anchor, @VerticalPosition int verticalPosition,
                                 @HorizontalPosition int horizontalPosition) {
        View content = getContentView();
        // The content is measured only to learn its size, and that size feeds the offsets below.
        content.measure(makeMeasureSpec(getWidth()), makeMeasureSpec(getHeight()));
        // A positive fixed size wins over the measured one. For example, setSize(300,
        // WRAP_CONTENT) uses 300 for the width and the measured height.
        int popupWidth = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int popupHeight = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int x;
        switch (horizontalPosition) {
            case HorizontalPosition.LEFT:
                x = -popupWidth;
                break;
            case HorizontalPosition.RIGHT:
                x = anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
                x = 0;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchor.getWidth() - popupWidth;
                break;
            default:
                // Any other horizontal value centers the popup on the anchor: an anchor 200 wide
                // and a popup 120 wide give x = 40.
                x = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        // showAsDropDown measures y from the anchor's bottom edge
        int y;
        switch (verticalPosition) {
            case VerticalPosition.ABOVE:
                // ABOVE lifts the popup by the anchor's height plus its own, so its bottom meets
                // the anchor's top. An anchor 50 high and a popup 100 high give y = -150.
                y = -(anchor.getHeight() + popupHeight);
                break;
            case VerticalPosition.BELOW:
                y = 0;
                break;
            case VerticalPosition.ALIGN_TOP:
                y = -anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = -popupHeight;
                break;
            default:
                // Any other vertical value centers the popup on the anchor. An anchor 50 high and
                // a popup 100 high give -150 / 2 = -75, which puts the popup's middle on the
                // anchor's middle.
                y = -(anchor.getHeight() + popupHeight) / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int makeMeasureSpec(int size) {
        // Sizes of zero or less count as not fixed and are measured without bounds. This covers
        // WRAP_CONTENT and MATCH_PARENT, which are both negative.
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static class Builder {
        private final View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Defaults to false, which leaves both focus and outside-touch closing off.
         */
        private boolean outsideTouchDismiss;

        private Builder(View contentView) {
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            SmartPopupWindow popupWindow = new SmartPopupWindow(contentView, width, height);
            // One flag drives both focus and outside-touch closing. The transparent background set
            // next is what lets outside touches close the popup.
            popupWindow.setFocusable(outsideTouchDismiss);
            popupWindow.setOutsideTouchable(outsideTouchDismiss);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return popupWindow;
        }
    }
}
