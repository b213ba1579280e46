package pers.ayun.original_com.act;

/**
 * Base of the screens that host fragments (red envelopes, sponsor, content feed, pagers); it has the
 * whole BaseActivity API (AppCompatActivity is a FragmentActivity), fragment(Class) included.
 */
public class BaseFragmentActivity extends BaseActivity {
}
