// Stand-in for the Acp permission library (not served by any registry): the permissions to ask for.
package com.mylhyl.acp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcpOptions {

    final List<String> permissions;

    private AcpOptions(List<String> permissions) {
        this.permissions = permissions;
    }

    public static class Builder {

        private final List<String> permissions = new ArrayList<>();

        /** Each call adds its permissions to those of the earlier calls. */
        public Builder setPermissions(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
