package app.core;

import java.util.List;

// Carries a callback together with the arguments it is invoked with.
public final class ActionHolder implements o1.g_2 {
    public QueryInterceptor.QueryCallback request;
    public List<Object> items;
    public String tag;
}
