/*
 * Picks a video frame size that fits the screen width, unwraps component holders, converts between
 * two integer codings, and holds two attribute-id arrays. It also fills the Signer,
 * ComponentsProvider and ServiceInterface roles. selectFrameSize reads the system display metrics
 * and the ViewUtils.SIZES table, and logs its choice. INSTANCE, SECONDARY and TERTIARY are
 * separate instances; the class has no instance fields.
 */
package app.video;

import android.content.res.Resources;
import android.util.Log;
import android.util.Size;

import app.component.ActivityComponent;
import app.component.Component;
import app.component.ComponentConstants;
import app.component.ComponentsProvider;
import app.component.ReceiverComponent;
import app.component.Releasable;
import app.component.ServiceComponent;
import app.component.ServiceInterface;

import app.util2.Settings;
import app.util2.SettingsProvider;
import app.util2.Signer;
import app.util2.ViewUtils;

import frame.FrameSize;

import holders.ComponentHolder;
import holders.ComponentsHolder;

import java.util.ArrayList;

import markers.MutableListMarker;

import runtime.Intrinsics;
import runtime.TypeIntrinsics;

import services.Services;

public final class ScreenSize
    implements Signer, ComponentsProvider, ServiceInterface
{

    public static final int ATTRS_NAME_ID_TAG[];
    public static final int ATTRS_NAME_TAG[];
    public static final ScreenSize INSTANCE = new ScreenSize();
    public static final ScreenSize SECONDARY = new ScreenSize();
    public static final ScreenSize TERTIARY = new ScreenSize();

    /**
     * Unwraps ComponentsHolder layers recursively until a ComponentHolder is reached, then casts
     * it to class1, which throws ClassCastException on a mismatch. Any other object raises
     * IllegalStateException naming its class.
     */
    public static Object castComponent(Object obj, Class class1)
    {
        if(obj instanceof ComponentHolder)
        {
            return class1.cast(obj);
        }
        if(obj instanceof ComponentsHolder)
        {
            return castComponent(((ComponentsHolder)obj).getComponentHolder(), class1);
        } else
        {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[] {
                obj.getClass(), ComponentHolder.class, ComponentsHolder.class
            }));
        }
    }

    /**
     * Only the display width steers the choice; the screen height plays no part.
     */
    public static final FrameSize selectFrameSize()
    {
        int width = new Size(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).getWidth();
        FrameSize[] sizes = ViewUtils.SIZES;
        ArrayList list = new ArrayList<>(sizes.length);
        for(FrameSize size : sizes)
        {
            list.add(Integer.valueOf(size.width));
        }
        boolean marked = list instanceof MutableListMarker;
        FrameSize selected = null;
        if(marked)
        {
            TypeIntrinsics.throwCce(list, "kotlin.collections.MutableList");
            throw null;
        }
        // Largest supported width not above the screen width; an exact match ends the search
        Integer best = null;
        // With table widths 720, 1080 and 1440, a 1000-pixel screen ends with 720, and a 1080
        // screen stops early at 1080. If every width exceeds the screen, best stays null.
        for(Number number : (ArrayList<Number>)list)
        {
            int value = number.intValue();
            if(value <= width && (best == null || value > best.intValue()))
            {
                best = value;
            }
            if(best != null && best.intValue() == width)
            {
                break;
            }
        }
        // Takes the first entry whose width equals best, so duplicate widths resolve to the
        // earlier entry.
        for(FrameSize size : ViewUtils.SIZES)
        {
            int sizeWidth = size.width;
            if((best == null || sizeWidth != best.intValue() ? 0 : 1) != 0)
            {
                selected = size;
                break;
            }
        }
        // Reached when best is null; falls back to 720 by 1280.
        if(selected == null)
        {
            selected = new FrameSize(720, 1280);
        }
        Log.i("VideoConfig", Intrinsics.stringPlus("getFrameSize: ", selected));
        return selected;
    }

    /**
     * Subtracts 2, so 2 gives 0 and 7 gives 5. For 0 to 5 it undoes mapIndex: mapIndex(3) is 5 and
     * toEnumValue(5) is 3.
     */
    public static int toEnumValue(int i)
    {
        if(i == 1)
        {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else
        {
            return i - 2;
        }
    }

    @Override
    public void release(Object obj)
    {
        ((Releasable)obj).close();
    }

    /**
     * Narrows the component count to int, which is returned boxed.
     */
    @Override
    public Object createSettings()
    {
        Settings settings = SettingsProvider.DEFAULT;
        return (int)Services.INSTANCE.getComponent().getCount();
    }

    /**
     * Builds a new three-element array on every call.
     */
    @Override
    public Component[] createComponents()
    {
        int i = ComponentConstants.VERSION;
        return (new Component[] {
            new ActivityComponent(), new ReceiverComponent(0), new ServiceComponent(0)
        });
    }

    /**
     * Maps 0 through 5 to i plus 2, so 0 gives 2 and 5 gives 7; any other input gives 0.
     */
    public static int mapIndex(int i)
    {
        if(i != 0)
        {
            if(i != 1)
            {
                if(i != 2)
                {
                    if(i != 3)
                    {
                        if(i != 4)
                        {
                            if(i != 5)
                            {
                                return 0;
                            }
                            return 7;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    public ScreenSize()
    {
    }

    /**
     * Array order fixes each attribute's index: name 0, id 1 and tag 2 in the first array; name 0
     * and tag 1 in the second.
     */
    static 
    {
        ATTRS_NAME_ID_TAG = (new int[] {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
        });
        ATTRS_NAME_TAG = (new int[] {
            android.R.attr.name, android.R.attr.tag
        });
    }
}
