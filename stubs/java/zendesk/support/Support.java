// Stand-in for the Zendesk support SDK (zendesk.support), which is not on Maven Central: remembers
// the Zendesk instance it was initialised with, which the request screen needs.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null;
    }
}
