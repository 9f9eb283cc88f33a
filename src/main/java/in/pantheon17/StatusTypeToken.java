package in.pantheon17;

import b.c.b.b.g;

import java.util.Map;

/**
 * Fixes the type argument to Map<String, Boolean>, which StatusValueListener passes when reading
 * the snapshot.
 */
class StatusTypeToken extends g<Map<String, Boolean>> {
    final StatusValueListener owner;

    StatusTypeToken(StatusValueListener owner) {
        this.owner = owner;
    }
}
