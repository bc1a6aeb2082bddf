/*
 * Page built on the base activity that wires the dialog's help and retry buttons and the top bar
 * each time it resumes. It then fills the widget from the teaser text of the static
 * `CoreHomePageActivity.datacheck`, or closes itself when that data is null or empty. Orientation
 * is fixed to portrait.
 */
package fr.tf1.videoplayer.smartphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvatia.ws.datamodel.TQOrientation;

import fr.tf1.core.lib.CoreGarvatiaActivity;
import fr.tf1.core.lib.fragment.CoreHomePageActivity;
import fr.tf1.core.lib.widget.CheckTopBar;
import fr.tf1.marqueblanche.smartphone.R;

public class SmartPhoneGarvatiaPageActivity extends CoreGarvatiaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both dialog buttons close this screen before opening the target. Help opens the help
        // page, and retry starts a fresh instance of this same class.
        mDialog.findViewById(R.id.aide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(SmartPhoneGarvatiaPageActivity.this,SmartPhoneGarvatiaAidePageActivity.class));
            }
        });
        mDialog.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(SmartPhoneGarvatiaPageActivity.this,SmartPhoneGarvatiaPageActivity.class));
            }
        });
        // The top bar is looked up again on every resume, so `mTopBar` always points at this
        // layout's bar before `buildView` runs.
        mTopBar = (CheckTopBar) findViewById(R.id.topbar);
        mTopBar.buildView(this,getClass(),SmartPhoneGarvatiaUnePageActivity.class,SmartPhoneGarvatiaAidePageActivity.class,getClass());
        // `datacheck` is static state filled elsewhere. Without it there is nothing to show, so
        // the page closes instead of building an empty widget.
        if (CoreHomePageActivity.datacheck != null && !CoreHomePageActivity.datacheck.isEmpty()) {
            mWidget.buildView(CoreHomePageActivity.datacheck.getTxtTeaser());
        } else {
            finish();
        }
    }

    @Override
    public void changeorientation() {
        orientation(TQOrientation.Portrait);
    }
}
