package com.mirerex.betting.systems.s.lite;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the betting systems whose name starts with the prefix held in globalVariables and opens
 * the input screen for the one tapped.
 */
public class MainActivity extends Activity
{
	private MMAdView adViewFromXml; 
	
	private static String DB_NAME= "bettingSystemsShort.db";
	public SimpleAdapter mSystems;
	String[] result_columns = new String[] { "system", "desc", "comb", "brTicket"};
	
	ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String,String>>();
	HashMap<String, String> map = new HashMap<String, String>();		
	
	
	//Called when the activity is first created. 
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.main); 

		//find view 
        adViewFromXml = findViewById(R.id.mmadview); 
        adViewFromXml.setListener(new AdListener1());
		
		// The database is created before opening; a failed copy ends the app with an Error, so
		// later steps may assume it exists.
		dataBase myDB = new dataBase(this, DB_NAME);
 	 	try {
 	 		myDB.createDataBase();
 	 	} catch (IOException ioe) {
 	 		throw new Error("Database was not created");
 	 	}
 	 	myDB.openDataBase();
 	 	SQLiteDatabase db = myDB.getReadableDatabase(); // Get Instance of READABLE DATABASE
 	 	// query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
        Cursor cursor = db.query("systems", result_columns, "system LIKE ?", new String[] {((globalVariables) this.getApplication()).getsys()+"%"}, null, null, null);
 	 	// Get the index for each column by its name
        int sysColumn = cursor.getColumnIndexOrThrow("system");
        // Only checks that the desc column exists; the shown description is built from the system
        // name instead.
        cursor.getColumnIndexOrThrow("desc");
        int brTicketColumn = cursor.getColumnIndexOrThrow("brTicket");
                
        // Move to the first row in the results; with no match the list stays empty
        if (cursor.moveToFirst()) {
            	
        do {	
        	map = new HashMap<String, String>();
     	    String sys = cursor.getString(sysColumn);
     	    map.put("system", sys);
     	    // System names are "a-b-c", e.g. "6-4-3" gives "guaranties 3 if 4 out of 6"; a name
     	    // with fewer than three parts throws here.
     	    String[] pom = sys.split("-");
     	    String desc = "The system guaranties " + pom[2] + " if " + pom[1] + " out of " + pom[0] + " matches are nailed down";
     	   map.put("description", desc);
     	   String brTickets = cursor.getString(brTicketColumn);
     	   map.put("brTicket", "Number of tickets: " + brTickets);
    	   mylist.add(map);
        }
        // While there are more rows in the result, continue to form our results string.
        while (cursor.moveToNext());
        }
        //Close the database
       myDB.close();
       // The cursor is still read after db.close(); nothing reads it after this point, so the
       // order is harmless here.
       db.close();
       cursor.close();
       
       ListView lista=findViewById(R.id.listSystems);  
       mSystems = new SimpleAdapter(this,  
            mylist,R.layout.row,  
            new String[] {"system", "description","brTicket"}, // the array of data used  
            new int[] {R.id.systemType, R.id.systemDesc, R.id.systemBrTicket } // row.xml file TextView elements ids  
       );  
       lista.setAdapter(mSystems);  
       
       
       AdapterView.OnItemClickListener listListener=new AdapterView.OnItemClickListener(){  
   		@Override
   		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   			TextView moe = view.findViewById(R.id.systemType);
   			// The tapped row's system name is read back from the view, so it must match the
   			// "system" text bound by the adapter.
   			String selectedSys = (String)moe.getText();
   			// The first part of the name is the number of matches; it must parse as an int or
   			// parseInt throws.
   			String brNatprevari = selectedSys.split("-")[0];
   			globalVariables v = ((globalVariables) getApplicationContext());
   			// Stored globally because resultActivity reads the selected system from here, not from
   			// the intent.
   			v.setselectedSystem(selectedSys);
   			
   			Intent intent = new Intent(MainActivity.this, inputActivity.class);
   			Bundle b = new Bundle();
   			b.putString("system", selectedSys);
   			b.putInt("brNatprevari", Integer.parseInt(brNatprevari));
   			intent.putExtras(b);
   			startActivity(intent);   	
   		}  
       };  
       lista.setOnItemClickListener(listListener);  
    }  

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
}
