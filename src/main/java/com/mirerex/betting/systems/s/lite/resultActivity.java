package com.mirerex.betting.systems.s.lite;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expands the selected system into its tickets, listing codes, tips, odds and the combined odd of
 * each.
 */
public class resultActivity extends Activity
{
	private static String DB_NAME= "bettingSystemsShort.db";
	private static String DB_NAME_SAVE= "savedSystems.db";
	
	private MMAdView adViewFromXml; 
    public static final String PREF_FILE_NAME  = "PrefFile";
    
	public SimpleAdapter mResults;
	String bazaFinalKoef = "";
	String bazaFinalTip = "";
	String bazaFinalSif = "";
	String bazaFinalPogodok = "";
	
	ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String,String>>();
	HashMap<String, String> map = new HashMap<String, String>();	
	
	private ListView lista;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);

		//find view 
        adViewFromXml = findViewById(R.id.mmadview); 
        adViewFromXml.setListener(new AdListener1());
		
		//Variables used in this acitivity
		String[] pom;
		// Table name is "s" plus the last number of the system name, e.g. "6-4-3" reads table s3
		// and "7-4-3/5" reads s5.
		String tableName = "s";
		String querySelecSys;
		int forCiklusCount;
		//Get the name of the system selected in the previous activity
		globalVariables v = ((globalVariables) this.getApplication());
		String selectedSystem = v.getselectedSystem();
		// get the values to create the columns in the table from the database
		pom = selectedSystem.split("-");
		String[] pom2 = pom[2].split("/");
		if (pom2.length > 1){
			tableName+=pom2[1];
			// Row key joins the digits, e.g. "6-4-3" gives 643; it goes straight into the
			// selection, so the name must hold digits only.
			querySelecSys = pom[0]+pom[1]+pom2[0]+pom2[1];
			forCiklusCount = Integer.parseInt(pom2[1]);
		}
		else {
			tableName+=pom[pom.length-1];
			querySelecSys = pom[0]+pom[1]+pom[2];
			forCiklusCount = Integer.parseInt(pom[pom.length-1]);
		}
		// One more than the number of columns, so the loop below yields s1..sN.
		forCiklusCount++;
		//Dobivanje soodvetni koloni za baza
		ArrayList<String> fill_result_columns = new ArrayList<String>();
		for (int i = 1; i < (forCiklusCount); i++)
		{
			fill_result_columns.add("s" + Integer.toString(i));
			System.out.println(fill_result_columns.get(i-1));
		}
		

 	 	// Get the ArrayLists from the previous activity
 	 	Bundle b = getIntent().getExtras();
 	 	ArrayList<String> sifriArray = b.getStringArrayList("sifriArray");
 	 	ArrayList<String> tipArray = b.getStringArrayList("tipArray");
 	 	ArrayList<String> koefArray = b.getStringArrayList("koefArray");
 	 	// Sus baza raboti
 	 	dataBase myDB = new dataBase(this, DB_NAME);
 	 	try {
 	 		myDB.createDataBase();
 	 	} catch (IOException ioe) {
 	 		throw new Error("Database was not created");
 	 	}
 	 	myDB.openDataBase();
 	 	//Da ja izvleckam commbito i sl od bazata
 	 	String[] result_columns = fill_result_columns.toArray(new String[fill_result_columns.size()]);
 	 	for (int z = 0; z < result_columns.length; z++)
 	 	{
 	 		System.out.println(result_columns[z]);
 	 	}
 	 	SQLiteDatabase db = myDB.getReadableDatabase(); // Get Instance of READABLE DATABASE
 	 	// query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
        Cursor cursor = db.query(tableName, result_columns, "_system=" + querySelecSys, null, null, null, null, null);
        
        // Move to the first row in the results
        cursor.moveToFirst();
    	// Reading column 0 before the loop throws if no row matches, so each system needs a row in
    	// its table.
    	cursor.getString(0);
        for (int i = 0; i < cursor.getCount(); i++)
        {
        	String[] finalRez = new String[forCiklusCount];
        	String[] finalTip = new String[forCiklusCount];
        	String[] finalKoef = new String[forCiklusCount];
        	// Construct all rows from the Cursor by putting all the print value to the ArrayList
        	for (int j = 0; j < (forCiklusCount-1); j++)
    		{
        		// Each cell holds a 1-based match number used as an index into the lists that
        		// carry a leading blank.
        		int dataRead = Integer.parseInt(cursor.getString(j));
        		finalRez[j] = sifriArray.get(dataRead);
        		finalTip[j] = tipArray.get(dataRead);
        		// A null odd stays null here and is left out of the text and of the product.
        		finalKoef[j] = koefArray.get(dataRead);
    		}
        	// Move to the next row
        	cursor.moveToNext();
       	    map = new HashMap<String, String>(); 
       	    // For each ticketLine, clear the line (String)
       	    String parZaZapis = arrayToString(finalRez, forCiklusCount-1);
       	    String finalTipsTicket = arrayToString(finalTip, forCiklusCount-1);
       	    String finalKoefsTicket = arrayToString(finalKoef, forCiklusCount-1);
       	    // Product of the ticket's odds, e.g. 1.50 and 2.00 give "Odds: 3.00"; with no odds it
       	    // shows 1.00.
       	    String finalCalcKoef = calculateKoef(finalKoef, forCiklusCount-1);
       	    map.put("brTicket", "Ticket number: "+Integer.toString(i+1));
       	    map.put("systemResult", parZaZapis);
       	    map.put("finalTipsTicket", finalTipsTicket);
       	    map.put("finalKoefsTicket", finalKoefsTicket);
       	    map.put("finalCalcKoef", finalCalcKoef);
   	    	mylist.add(map);
   	    }
        
        // After finishing populating the Lists, System, Tips, Koefs, FinalKoef and BrTicket
        // join the entered values into semicolon-separated strings
       	bazaFinalSif = arrayToBase(sifriArray);
       	bazaFinalTip = arrayToBase(tipArray);
       	bazaFinalKoef = arrayToBase(koefArray);
       	// One "2;" per column, e.g. 3 columns give "2;2;2;".
       	bazaFinalPogodok = arrayPogodokToBase(forCiklusCount-1);
        
        // Close the database
       myDB.close();
       db.close();
       cursor.close();
       
       lista=findViewById(R.id.listResults);  
       // Set the SimpleAdapter with the current values stored.
       mResults = new SimpleAdapter(this,  
            mylist,R.layout.rowresults,  
            new String[] {"brTicket", "systemResult", "finalTipsTicket", "finalKoefsTicket", "finalCalcKoef"},
            new int[] {R.id.resultsBrTicket, R.id.finalResult, R.id.finalTips, R.id.finalKoefs, R.id.finalCalcKoef}
       );  
       lista.setAdapter(mResults); 
       
       Button zacuvaj = findViewById(R.id.zacuvaj);
       
       zacuvaj.setOnClickListener(new View.OnClickListener() {
  		@Override
  			public void onClick(View v) {
  				// Saving is not offered here; the save button only shows this message.
  				Toast.makeText(getApplicationContext(), "This option is only available in the paid version", Toast.LENGTH_LONG).show();
  			}
  		});
    }
	
	/**
	 * Construct a string from array of strings, each non-null value on a new line
	 * @param sifri the values
	 * @param maxVal number of values to use
	 * @return the joined string
	 */
	public String arrayToString(String[] sifri, int maxVal)
	{
		String rez = "";
		for (int i = 0; i < maxVal; i++)
		{
			if (sifri[i]!=null)
			{
				rez+="\n";
				rez+=sifri[i];
			}
		}
		return rez;
	}
	
	/**
	 * return the multiplication of the odds
	 * @param koefs the odds, null entries are skipped
	 * @param maxVal number of odds to use
	 * @return the formatted product
	 */
	public String calculateKoef(String[] koefs, int maxVal)
	{
		String rez = "\n";
		Double pom = 1.0;
		for (int i = 0; i < maxVal; i++)
		{
			if (koefs[i] != null){
				
				// Commas become dots so "1,5" parses as 1.5; other text throws
				// NumberFormatException.
				pom = pom * Double.parseDouble(koefs[i].replace(',', '.'));
			}
		}
		DecimalFormat df = new DecimalFormat("0.00");
		rez+="Odds: ";
		rez+=df.format(pom);
		return rez;
	}
	
	/**
	 * Join the values into a string, each followed by ";"
	 * @param sifri the values
	 * @return the joined string
	 */
	public String arrayToBase(ArrayList<String> sifri)
	{
		String rez = "";
		for (int i = 0; i < sifri.size(); i++)
		{
			// A null entry is written as the text "null", and the leading blank adds an empty
			// first value.
			rez+=sifri.get(i);
			rez+= ";";				
		}
		return rez;
	}
	
	public String arrayPogodokToBase(int maxVal)
	{
		String rez = "";
		for (int i = 0; i < maxVal; i++)
		{
			rez+= "2";
			rez+= ";";				
		}
		return rez;
	}
}
