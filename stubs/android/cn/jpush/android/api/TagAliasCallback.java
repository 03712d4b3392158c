// Stand-in for the JPush client SDK (cn.jpush.android.api, a push service), written from the app's calls:
// result of setting an alias or tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
