package com.mirerex.betting.systems.s.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row per match with a code field, a tip field and an odd field, and sends their values
 * to resultActivity.
 */
public class inputActivity extends Activity 
{
	private List<EditText> dynaFields = null;
	private List<AutoCompleteTextView> tipField;
	private AdView adView;
	
	/**
	 * Tip suggestions shown by the auto-complete fields; free text is still accepted.
	 */
	String item[] = { "1", "X", "2", "1X", "12", "X2", 
			 "1-1", "1-X", "1-2", "X-1", "X-X", "X-2", 
			 "2-1", "2-X", "2-2", "0-1", "0-2", "0-3", 
			 "2+", "2-3", "3+", "3-4", "4+", "4-6", 
			 "5+", "7+", "GG", "1>2", "1=2", "2>1"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Retrieve the data send from the Main activity.
		Bundle bund = getIntent().getExtras();
		//Extract info and put them into local variables
		final int brNatprevari = bund.getInt("brNatprevari");
		
		//Super linear layout
		LinearLayout najgore = new LinearLayout(this);
		najgore.setOrientation(LinearLayout.VERTICAL);
		najgore.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		najgore.setBackgroundResource(R.drawable.pozadina2);
		
		//Create ScrollView
		ScrollView scroll = new ScrollView(this);
		//Resources object in order to get info about the screen
		Resources r = this.getResources();
		// Get the size of the textboxes
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, r.getDisplayMetrics());
		// Get the top margin
		int dpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());
		
		RelativeLayout layout = new RelativeLayout(this);
		//Use relative params to define how the layout would look like
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		
		//Create ADS here
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		najgore.addView(adView);
		adView.loadAd(new AdRequest());
		
		//add SV to super LL
		najgore.addView(scroll, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		//set the RL/
		layout.setLayoutParams(relativeParams);
		//add RL to the SV
		scroll.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		//set the view to be rendered
		setContentView(najgore);
		
		tipField = new ArrayList<AutoCompleteTextView>(brNatprevari);
		dynaFields = new ArrayList<EditText>(brNatprevari*3);
		
		//Add column names 
		RelativeLayout.LayoutParams text = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		//Rules for adding component must be alligned with the other text fields
		text.addRule(RelativeLayout.ALIGN_LEFT);
		text.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		text.setMargins(25, dpx, 0, 0);
		//create a TextField and add it to the RelativeLayout
		TextView t1 = new TextView(this);
		t1.setText("Match");
		// IDs 1-3 belong to the headers; row fields start at 4, so the first row sits below header
		// 1 by way of BELOW i.
		t1.setId(1);
		layout.addView(t1, text);
		
		//Add second column text
		RelativeLayout.LayoutParams text1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		text1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text1.setMargins(0, dpx, 0, 0);
		TextView t2 = new TextView(this);
		t2.setText("Tip");
		t2.setId(2);
		layout.addView(t2, text1);
		
		//Add third column text
		RelativeLayout.LayoutParams text2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		text2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		text2.setMargins(0, dpx, 10, 0);
		TextView t3 = new TextView(this);
		t3.setId(3);
		t3.setText("Odd");
		layout.addView(t3, text2);
		
		//This variable will hold the ID of the last tip field, the button is placed below it
		int pom = 0;		
		
		//depending on the brNatprevari (numberMatches), create input fields (EditText) and attach it to the RelativeLayout 
		for(int i = 1; i < (brNatprevari*3); i++)
		{
			//This allows to allign the field below the previous row
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Code field goes below the view with ID i, which for the first row is the "Match"
			// header.
			rlp.addRule(RelativeLayout.BELOW, i);
			rlp.setMargins(10, 10, 0, 0);
			//create EditText here
			EditText newField = new EditText(this);
			//ID should be unieque
			newField.setId(i+3);
			//depending on the screen
			newField.setWidth(px);
			//only one line
			newField.setSingleLine();
			dynaFields.add(newField);
			layout.addView(newField, rlp);
			
			//add autocompletetext view
			i++;
			//This allows to allign the field below the previous row
			RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlp1.addRule(RelativeLayout.BELOW, i);
			//add rules to align to the parent (center horizontal
			rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rlp1.setMargins(10, 10, 0, 0);
			//create AutoCompleteTextView here and center
			AutoCompleteTextView autv = new AutoCompleteTextView(this);
			//ID should be unieque
			autv.setId(i+3);
			// Suggestions appear after one typed character.
			autv.setThreshold(1);
			//depending on the screen
			autv.setWidth(px);
			//only one line
			autv.setSingleLine();
			autv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, item));
			tipField.add(autv);
			layout.addView(autv, rlp1);
			// Remembers the last tip field's ID so the button goes below the final row.
			pom = i+3;
			
			// Add odd field
			i++;
			RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlp2.addRule(RelativeLayout.BELOW, i);
			//add rules to allign to the parent (right side)
			rlp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			rlp2.setMargins(0, 10, 10, 0);
			//create EditText here
			EditText newField1 = new EditText(this);
			//ID should be unieque
			newField1.setId(i+3);
			//depending on the screen
			newField1.setWidth(px);
			//only one line
			newField1.setSingleLine();
			//decimal numbers
			newField1.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
			//accept only digists and dot and comma
			newField1.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
			dynaFields.add(newField1);
			layout.addView(newField1, rlp2);
		}
		
		//Add a button here
		RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams1.addRule(RelativeLayout.BELOW, pom);
		relativeParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relativeParams1.setMargins(0, 20, 0, 10);
		Button button = new Button(this);
		button.setClickable(true);
		//Set the button text
		button.setText("Continue");
		layout.addView(button, relativeParams1);
		//Set the onClick listener
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expected IDs for the code, tip and odd fields of the current row, each stepping
				// by 3 as rows are read in order.
				int voSifra = 4;
				int voTip = 5;
				int voKoef = 6;
				//Create ArrayLists where I would hold the results
				ArrayList<String> sifriArray = new ArrayList<String>(); sifriArray.add("");
				ArrayList<String> tipArray = new ArrayList<String>(); tipArray.add("");
				ArrayList<String> koefArray = new ArrayList<String>(); koefArray.add("");
				// Add all EditText elements
				for (EditText rez : dynaFields)
				{
					// dynaFields holds only code and odd fields, so voTip never matches and every
					// other field is treated as an odd.
					if (rez.getId() == voSifra)
					{
						sifriArray.add(rez.getText().toString());
						System.out.println(rez.getText() + "ID: " + Integer.toString(rez.getId()));
						voSifra = voSifra + 3;
					}
					else
					{
						if (rez.getId() == voTip)
						{
							voTip = voTip + 3;
						}
						else
						{
							//empty odds are stored as null
							if (rez.length()>0) {koefArray.add(rez.getText().toString());} else{koefArray.add(null);}
							voKoef = voKoef + 3;
						}
					}
				}
				//Add all AutoCompleteTextView elements
				for (AutoCompleteTextView auto : tipField)
				{
					// Tips come from tipField in row order, after the same leading blank.
					tipArray.add(auto.getText().toString());
				}
				//Fill in the values for the results activity
				Intent intent = new Intent(inputActivity.this, resultActivity.class);
				Bundle b = new Bundle();
				b.putStringArrayList("sifriArray", sifriArray);
				b.putStringArrayList("tipArray", tipArray);
				b.putStringArrayList("koefArray", koefArray);
				intent.putExtras(b);
				//Start the Activity
				startActivity(intent);   
			}
		});
	}
}
