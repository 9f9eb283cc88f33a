// Stands in for the HTTP library's StringRequest: the answer as text, form parameters from q().
package b.a.b.a;

import b.a.b.q;

public class m extends b.a.b.o<String> {

    public m(int method, String url, q.Listener<String> listener, q.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected String parse(String response) {
        return response;
    }
}
