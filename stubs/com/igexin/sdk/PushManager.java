// Stand-in for the push service's client (not served here): a client id made once and kept, aliases
// kept in a set on this device only.
package com.igexin.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private final Set<String> aliases = new HashSet<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias) {
        aliases.add(alias);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return aliases.remove(alias);
    }
}
