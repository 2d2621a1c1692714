// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): a frame title view whose content subclasses supply.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Does nothing here; MagicIndicator's view passes selection on to its
     * OnPagerTitleChangeListener, which this stub doesn't have.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
