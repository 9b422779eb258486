/*
 * Callback taking a Boolean that unboxes it and requires the edit screen's view model to be
 * non-null, then returns Unit.
 */
package edit.ui.listeners;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VolumeSyncAction extends Lambda implements Function1 {
  public final EditVideoActivity activity;
  
  public VolumeSyncAction(EditVideoActivity paramEditVideoActivity) {
    super(1);
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public Object invoke(Object paramObject) {
    ((Boolean)paramObject).booleanValue();
    EditVideoActivity editVideoActivity = this.activity;
    Objects.requireNonNull(editVideoActivity.getViewModel());
    return Unit.INSTANCE;
  }
}
