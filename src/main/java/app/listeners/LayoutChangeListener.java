/*
 * Decides after each layout pass whether the host view is too small for its content, and switches
 * the host into or out of compact mode. The view's inner size, minus padding, is compared with the
 * space the content needs. Needed width is the larger of the container's inner width and the title
 * plus action width. Needed height is the container's inner height plus twice the bottom view's
 * height. A mode change, or a width change while not compact, is handled by a runnable posted to
 * the view, so it runs after the current layout finishes.
 */
package app.listeners;

import android.view.View;

import app.layout.ModeUpdateRunnable;
import app.runners.LayoutUpdateRunnable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AnimationHost host;

    public LayoutChangeListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AnimationHost host = this.host;
        {
            int availableWidth = host.view.getWidth() - host.view.getPaddingLeft() - host.view.getPaddingRight();
            int availableHeight = host.view.getHeight() - host.view.getPaddingBottom() - host.view.getPaddingTop();
            {
                // The container may be null; its padding then counts as 0, and the null is passed
                // to measureWidth and measureHeight as is.
                int rootWidth = AnimationHost.measureWidth(host.container);
                {
                    int requiredWidth = rootWidth - (host.container != null ? host.container.getPaddingLeft() + host.container.getPaddingRight() : 0);
                    {
                        int rootHeight = AnimationHost.measureHeight(host.container);
                        {
                            int requiredHeight = rootHeight - (host.container != null ? host.container.getPaddingTop() + host.container.getPaddingBottom() : 0);
                            {
                                int titleWidth = AnimationHost.measureWidth(host.titleView);
                                {
                                    // Title and action widths are summed. For example, 120 and 80
                                    // give 200, which beats a container inner width of 180.
                                    int actionWidth = titleWidth + AnimationHost.measureWidth(host.actionView);

                                    int requiredWidth2 = Math.max(requiredWidth, actionWidth);
                                    {

                                        int bottomHeight = AnimationHost.measureHeight(host.bottomView);
                                        {
                                            // Bottom height is doubled. For example, container
                                            // inner height 300 and bottom height 40 give 380.
                                            int totalRequiredHeight = requiredHeight + bottomHeight * 2;
                                            {
                                                // Compact mode once the content no longer fits the available space
                                                boolean shouldPost = availableWidth <= requiredWidth2 || availableHeight <= totalRequiredHeight;
                                                // Posting only when the flag changes means repeated
                                                // layouts with the same result do not queue the mode
                                                // update again.
                                                if (host.isCompact != shouldPost) {
                                                    host.isCompact = shouldPost;
                                                    {

                                                        v.post(new ModeUpdateRunnable(host, 1));
                                                    }
                                                }

                                                {
                                                    // Only widths are compared, so a change in height
                                                    // alone does not post the layout update.
                                                    boolean hasSizeChanged = right - left != oldRight - oldLeft;
                                                    if (!host.isCompact && hasSizeChanged) {
                                                        v.post(new LayoutUpdateRunnable(host, 1));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
