/*
 * Base route type that keeps the route string and argument list it passes to NavigationRoute, so
 * subclasses can read them back as name and tags.
 */
package com.gallerex.sdk.navigation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class NamedScreen extends NavigationRoute {

    @NotNull
    public final String name;

    @NotNull
    public final List tags;

    public NamedScreen(@NotNull String str, @NotNull List list) {
        super(str, list);
        this.name = str;
        this.tags = list;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
