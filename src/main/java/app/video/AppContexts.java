/*
 * Static helpers: building a coroutine scope, comparing characters, finding the Application behind
 * a Context, escaping bytes into a quoted-literal form, and comparing values that may be null. The
 * helpers share no state and can be called in any order. The two instance methods fill the Signer
 * and ServiceInterface roles. One releases an object through Releasable. The other reads settings
 * from the component held by Services.INSTANCE. INSTANCE and SECONDARY are separate instances of a
 * class with no instance fields.
 */
package app.video;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import app.component.Releasable;
import app.component.ServiceInterface;
import app.component.ThreadDispatcher;

import app.eventloop.ContextKeys;
import app.eventloop.CoroutineScope;

import app.util2.JobFactory;
import app.util2.Settings;
import app.util2.SettingsProvider;
import app.util2.Signer;

import coroutine.CoroutineContext;
import coroutine.threadcontext.ContextScope;

import services.ByteSequence;
import services.Services;

public class AppContexts implements Signer, ServiceInterface
{

    public static final AppContexts INSTANCE = new AppContexts();
    public static final ThreadDispatcher DEFAULT_DISPATCHER = new ThreadDispatcher(0);
    public static final AppContexts SECONDARY = new AppContexts();

    /**
     * Adds a job from JobFactory only when the context has no element under ContextKeys.Key.ID,
     * then wraps the result in a ContextScope; a context that already has one is wrapped as given.
     */
    public static final CoroutineScope createScope(CoroutineContext coroutinecontext)
    {
        int kind = ContextKeys.KIND;
        if(coroutinecontext.get(ContextKeys.Key.ID) == null)
        {
            coroutinecontext = coroutinecontext.plus(JobFactory.create$default(null, 1, null));
        }
        return new ContextScope(coroutinecontext);
    }

    /**
     * Ignores case only when flag is true. With flag true, 'a' and 'A' match because their
     * upper-case forms are equal. The lower-case check on the upper-cased forms also catches
     * letters whose upper-case forms differ but whose lower-case forms agree.
     */
    public static final boolean charsEqual(char c, char c1, boolean flag)
    {
        boolean flag1 = true;
        if(c == c1)
        {
            return true;
        }
        if(!flag)
        {
            return false;
        }
        char upper = Character.toUpperCase(c);
        char upper1 = Character.toUpperCase(c1);
        return upper != upper1 && Character.toLowerCase(upper) != Character.toLowerCase(upper1) ? false : flag1;
    }

    /**
     * Walks getBaseContext through each ContextWrapper layer until an Application turns up. A
     * context that is not a ContextWrapper, or a null context, ends the walk with an
     * IllegalStateException that names the input.
     */
    public static Application findApplication(Context context)
    {
        if(context instanceof Application)
        {
            return (Application)context;
        }
        for(Context context1 = context; context1 instanceof ContextWrapper;)
        {
            context1 = ((ContextWrapper)context1).getBaseContext();
            if(context1 instanceof Application)
            {
                return (Application)context1;
            }
        }

        throw new IllegalStateException((new StringBuilder("Could not find an Application in the given context: ")).append(context).toString());
    }

    /**
     * Quotes and backslash get a backslash prefix, and seven control bytes get letter escapes.
     * Other bytes from 32 to 126 pass through, and the rest become three octal digits.
     */
    public static String escapeBytes(ByteSequence bytesequence)
    {
        StringBuilder stringbuilder = new StringBuilder(bytesequence.size());
        for(int i = 0; i < bytesequence.size(); i++)
        {
            byte byte0 = bytesequence.byteAt(i);
            if(byte0 != 34)
            {
                if(byte0 != 39)
                {
                    if(byte0 != 92)
                    {
                        switch(byte0)
                        {
                        default:
                            // Non-printable bytes are written as three-digit octal escapes
                            if(byte0 < 32 || byte0 > 126)
                            {
                                stringbuilder.append('\\');
                                // The sign-extended int is masked down to its low eight bits: byte
                                // -1 yields digits 3, 7 and 7, giving "\377", and byte 0 gives
                                // "\000".
                                stringbuilder.append((char)(((byte0 >>> 6) & 3) + 48));
                                stringbuilder.append((char)(((byte0 >>> 3) & 7) + 48));
                                stringbuilder.append((char)((byte0 & 7) + 48));
                            } else
                            {
                                stringbuilder.append((char)byte0);
                            }
                            break;

                        case 7: // '\007'
                            stringbuilder.append("\\a");
                            break;

                        case 8: // '\b'
                            stringbuilder.append("\\b");
                            break;

                        case 12: // '\f'
                            stringbuilder.append("\\f");
                            break;

                        case 10: // '\n'
                            stringbuilder.append("\\n");
                            break;

                        case 13: // '\r'
                            stringbuilder.append("\\r");
                            break;

                        case 9: // '\t'
                            stringbuilder.append("\\t");
                            break;

                        case 11: // '\013'
                            stringbuilder.append("\\v");
                            break;
                        }
                    } else
                    {
                        stringbuilder.append("\\\\");
                    }
                } else
                {
                    stringbuilder.append("\\'");
                }
            } else
            {
                stringbuilder.append("\\\"");
            }
        }

        return stringbuilder.toString();
    }

    /**
     * Identical references, including two nulls, are equal. A null first argument with a non-null
     * second is unequal. Otherwise obj.equals(obj1) decides.
     */
    public static boolean equalsNullable(Object obj, Object obj1)
    {
        boolean flag = false;
        if(obj != obj1)
        {
            if(obj == null)
            {
                return flag;
            }
            if(!obj.equals(obj1))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * A non-Releasable argument raises ClassCastException.
     */
    @Override
    public void release(Object obj)
    {
        ((Releasable)obj).dispose();
    }

    @Override
    public Object createSettings()
    {
        Settings settings = SettingsProvider.DEFAULT;
        return Services.INSTANCE.getComponent().getSettings();
    }

    public AppContexts()
    {
    }
}
