/*
 * Reacts to an ActionProvider visibility change. It reaches the menu delegate through the owner
 * wrapper's MenuItemHolder value, sets forceVisible and asks the delegate to refresh.
 */
package unnamed;

import android.view.ActionProvider;

/** Marks the owning menu's visible items as stale when an ActionProvider's visibility changes. */
public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
  /**
   * Assigned after construction; while it is null, visibility changes are ignored.
   */
  public TypedWrapper owner;
  public final ActionProvider provider;

  public ActionProviderVisibilityListener(WrappedMenuItem host, ActionProvider provider) {
    this.provider = provider;
  }

  @Override
  public final void onActionProviderVisibilityChanged(boolean visible) {
    TypedWrapper itemImpl = this.owner;
    if (itemImpl != null) {
      MenuDelegate presenter = ((MenuItemHolder) itemImpl.value).delegate;
      presenter.forceVisible = true;
      presenter.refresh(true);
    }
  }
}
