// Stand-in for the Zendesk core SDK (zendesk.core), which is not on Maven Central and whose help
// desk can't be reached here: the instance the support SDK is initialised with.
package zendesk.core;

public enum Zendesk {
    INSTANCE
}
