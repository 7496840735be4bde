// Stand-in for the shrunk confirm dialog's click listener.
package c.h.a;

public interface f_2 {
    void a(e_2 dialog);
}
