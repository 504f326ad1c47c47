// Stand-in for the MagicIndicator library (not served on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of the tab strip. onSelected/onDeselected tell which title is current; onEnter/onLeave
 * follow a page scroll, with the fraction (0..1) of the way the page has come in or gone out
 * (1 when the change is complete).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
