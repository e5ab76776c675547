// Stand-in for the support library's compat activity (AppCompatActivity), which no registry
// serves: the platform's Activity does its work.
package android.support.v7.app;

public class c extends android.app.Activity {
}
