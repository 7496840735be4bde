// Stand-in for the shrunk library's activity base class: a plain Activity.
package b.b.k;

public class j_2 extends android.app.Activity {
}
