// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served on Maven Central): a view drawn over the tab titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * MagicIndicator's interface also has onPositionDataProvide, which gives indicators the tab
 * positions; this stub leaves it out.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
