// Stand-in for MVPArms: app component type; there is no Dagger graph, so callers receive null.
package com.jess.arms.di.component;

public interface AppComponent {
}
