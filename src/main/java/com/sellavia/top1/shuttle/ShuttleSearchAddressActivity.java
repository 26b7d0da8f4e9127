/*
 * Lets the user look up an address inside a city that the caller names. It reads the customer's
 * encrypted ID from the "Customer" preferences and the city name and ID from the intent extras. It
 * then wires a search box, a clear button, three tab buttons and three lists to listener objects
 * that each receive this activity. If the network is up, it creates two handlers and starts a
 * loader thread; without a network the screen closes at once. showSuggestions and setupAdapters
 * build fresh adapters over whatever the suggestions, cityResults and areaResults fields hold when
 * they are called.
 */
package com.sellavia.top1.shuttle;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;
import com.sellavia.top1.common.BaseActivity;

import java.util.List;

public class ShuttleSearchAddressActivity extends BaseActivity {

    /**
     * Created in onCreate only when the network check passes; otherwise it stays null and the
     * activity finishes.
     */
    public Handler searchHandler;
    Handler resultHandler;
    /**
     * suggestions, cityResults and areaResults are read only when an adapter is built from them,
     * and they are public, so the helper objects constructed with this activity can reach them.
     */
    public List suggestions;
    /**
     * Starts empty and stays empty when the "Customer" preferences have no "EncryptCustID" entry.
     */
    public String encryptedCustId = "";
    EditText searchInput;
    Button firstTabButton;
    Button secondTabButton;
    Button thirdTabButton;
    ListView suggestionList;
    ListView cityList;
    ListView areaList;
    ShuttleAddressAdapter suggestionAdapter;
    public List cityResults;
    private Button searchButton;
    private ShuttleAddressAdapter cityAdapter;
    private ShuttleAddressAdapter areaAdapter;
    /**
     * The listeners are built in field initializers, so they receive this activity before onCreate
     * has found any view.
     */
    private TextWatcher searchWatcher = new AddressSearchWatcher(this);
    private View.OnClickListener clearClickListener = new SearchClearClickListener(this);
    private View.OnClickListener suggestionTabClickListener = new SuggestionTabClickListener(this);
    private View.OnClickListener cityTabClickListener = new CityTabClickListener(this);
    private View.OnClickListener areaTabClickListener = new AreaTabClickListener(this);
    private AdapterView.OnItemClickListener suggestionItemClickListener = new SuggestionItemClickListener(this);
    private AdapterView.OnItemClickListener cityItemClickListener = new CityResultItemClickListener(this);
    private AdapterView.OnItemClickListener areaItemClickListener = new AreaResultItemClickListener(this);
    private SharedPreferences customerPrefs;
    public List areaResults;
    public String cityName;
    private Bundle intentExtras;
    public int cityId;

    // Shows or hides the soft keyboard
    void toggleSoftInput() {
        ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Binds the current suggestions to the suggestion list
    void showSuggestions() {
        // A new adapter is built on every call, so the list shows whatever list the suggestions
        // field refers to at that moment, even one that has been replaced.
        suggestionAdapter = new ShuttleAddressAdapter(this, suggestions);
        suggestionList.setAdapter(suggestionAdapter);
    }

    /**
     * Binds the city and area lists in one step, each with a fresh adapter over the current
     * cityResults and areaResults.
     */
    protected final void setupAdapters() {
        cityAdapter = new ShuttleAddressAdapter(this, cityResults);
        cityList.setAdapter(cityAdapter);

        areaAdapter = new ShuttleAddressAdapter(this, areaResults);
        areaList.setAdapter(areaAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_search);
        this.setTopBar("搜索地址", true, false, false);

        customerPrefs = getSharedPreferences("Customer", MODE_PRIVATE);

        encryptedCustId = customerPrefs.getString("EncryptCustID", "");

        // The caller must send extras: getExtras() is null for an intent that has none, and a
        // missing cityID reads as 0.
        intentExtras = getIntent().getExtras();
        cityName = intentExtras.getString("cityName");
        cityId = intentExtras.getInt("cityID");
        searchInput = (EditText) this.findViewById(R.id.searchInput);
        searchButton = (Button) findViewById(R.id.searchButton);
        suggestionList = (ListView) findViewById(R.id.suggestionList);
        cityList = (ListView) findViewById(R.id.cityList);
        areaList = (ListView) findViewById(R.id.areaList);

        suggestionList.setOnItemClickListener(suggestionItemClickListener);
        cityList.setOnItemClickListener(cityItemClickListener);
        areaList.setOnItemClickListener(areaItemClickListener);

        firstTabButton = (Button) findViewById(R.id.first_tab_button);
        secondTabButton = (Button) findViewById(R.id.second_tab_button);
        thirdTabButton = (Button) findViewById(R.id.third_tab_button);

        searchInput.addTextChangedListener(searchWatcher);
        searchButton.setOnClickListener(clearClickListener);

        firstTabButton.setOnClickListener(suggestionTabClickListener);
        secondTabButton.setOnClickListener(cityTabClickListener);
        thirdTabButton.setOnClickListener(areaTabClickListener);


        // Both handlers are created here on the main thread, so their callbacks run there, and
        // they are assigned before the loader thread is started.
        if (AppUtils.isNetworkAvailable(this)) {
            searchHandler = new Handler(new SearchResultCallback(this));
            resultHandler = new Handler(new CityAddressCallback(this));
            new CityAddressLoadThread(this).start();
        } else {
            // Without a network the screen closes before anything is loaded, and a slide animation
            // replaces the default transition.
            finish();
            overridePendingTransition(R.anim.push_from_right_in, R.anim.push_top_out);
        }


    }


}
