/*
 * ARouter calls this service on navigation so that it can rewrite paths; here every path and URI
 * comes back as given.
 */
package com.norlario.qd.core.base.arouter;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * Registered as ARouter's path replace service. Paths and URIs pass through unchanged; no route
 * of the app is renamed.
 */
@Route(path = "/service/pathReplaceService")
public class PathReplaceServiceImpl implements PathReplaceService {

    @Override
    public String forString(String path) {
        // String paths go through replacePath with an empty group, so a change there affects every
        // string route.
        return replacePath(path, "");
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    /**
     * Returns the path to navigate to in place of the given one; group is the route group.
     */
    public String replacePath(String path, String group) {
        return path;
    }

    @Override
    public void init(Context context) {

    }
}
