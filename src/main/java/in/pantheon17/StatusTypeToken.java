package in.pantheon17;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.Map;

/**
 * Fixes the type argument to Map<String, Boolean>, which StatusValueListener passes when reading
 * the snapshot.
 */
class StatusTypeToken extends GenericTypeIndicator<Map<String, Boolean>> {
    final StatusValueListener owner;

    StatusTypeToken(StatusValueListener owner) {
        this.owner = owner;
    }
}
