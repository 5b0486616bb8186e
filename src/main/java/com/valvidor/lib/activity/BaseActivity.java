package com.valvidor.lib.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.valvidor.lib.ColorRes;
import com.valvidor.lib.toolbar.ToolbarUtils;

/**
 * A screen whose content layout can sit under the app's toolbar; the toolbar's up arrow closes it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sets the layout as the content, below a toolbar made by ToolbarUtils when withToolbar is set.
     */
    protected void setContentLayout(int layoutResId, boolean withToolbar) {
        LayoutInflater.from(this).inflate(layoutResId, setContentRoot(withToolbar), true);
    }

    /**
     * Sets a vertical layout as the content, with the toolbar at its top when withToolbar is set,
     * and gives it to take the views that go below.
     */
    protected LinearLayout setContentRoot(boolean withToolbar) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (withToolbar) {
            ToolbarUtils.createToolbar(this, root, ColorRes.ifttt_black);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(root);
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
