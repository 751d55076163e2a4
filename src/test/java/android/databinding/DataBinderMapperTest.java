/*
 * Checks DataBinderMapper's three lookups under Robolectric. Each layout tag must map to its
 * layout id, and each BR id to its name. A layout without a binding must get no binder.
 */
package android.databinding;

import android.view.View;

import com.telsarex.BR;
import com.telsarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void tagsGiveTheirLayoutAndOthersNone() throws Exception {
        // These eleven layouts have bindings; each tag "layout/<name>_0" must give the id R.layout
        // holds, read by reflection.
        for (String name : new String[]{"activity_invite", "activity_login", "activity_main", "activity_redeem",
                "activity_signup", "activity_transaction_history", "activity_wallet", "activity_withdraw_history",
                "adapter_earning", "adapter_withdraw", "payment_dialog"}) {
            assertEquals(name, R.layout.class.getField(name).getInt(null), mapper.getLayoutId("layout/" + name + "_0"));
        }
        // A tag whose layout has no binding gives 0.
        assertEquals(0, mapper.getLayoutId("layout/dialog_progress_0"));
        // same hashCode as "layout/activity_main_0"
        assertEquals(0, mapper.getLayoutId("layout/activity_nBin_0"));
        // A null tag gives 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId(null));
    }

    @Test
    public void brIdsGiveTheirNamesAndOthersNull() throws Exception {
        // Every public BR constant must give back its own field name.
        Field[] ids = BR.class.getFields();
        for (Field id : ids) {
            assertEquals(id.getName(), mapper.convertBrIdToString(id.getInt(null)));
        }
        // The test treats BR ids as running from 0 to one below the field count, so -1 and
        // ids.length fall outside and give null.
        assertNull(mapper.convertBrIdToString(-1));
        assertNull(mapper.convertBrIdToString(ids.length));
    }

    @Test
    public void unknownLayoutHasNoBinder() {
        // load_more_layout is inflated plainly, with no binding, and the mapper must return null
        // even with a null component.
        View view = View.inflate(RuntimeEnvironment.getApplication(), R.layout.load_more_layout, null);
        assertNull(mapper.getDataBinder(null, view, R.layout.load_more_layout));
    }
}
