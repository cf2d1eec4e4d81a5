// Stand-in for androidx MutableLiveData: f(Object) sets the value, kept readable in value.
package androidx.lifecycle;

public class A_2 {
    public Object value;

    public void f(Object v) {
        value = v;
    }
}
