/*
 * Shows hotspot user statistics as four charts built from the user list that Parametros holds.
 * onCreate applies the configured language, sets up the toolbar and chart styles, then calls
 * addData once, which fills all four charts from the same adapter. The first pie and bar group
 * users by trimmed profile name, as a percentage and as a count. The second pair ranks users by
 * bytes out and shows the top nine plus an "others" group, as Up/Down bars and a download-share
 * pie. Both the toolbar arrow and the back key reopen Modulo with the active tab index.
 */
package com.telvedex;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.telvedex.objetos.HSUsers;
import com.telvedex.utils.Parametros;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

//API
//5.0 Android Lollipop			        API 21
//4.4 KitKat					            API 19
//4.3 Jelly Bean				          API 18
//4.2 Jelly Bean				          API 17
//4.1 Jelly Bean				          API 16
//4.0 Ice Cream Sandwich		      API 15
//3.0 Honeycomb					        API 11
//2.3 Gingerbread				          API 9
//2.2 Froyo					            API 8
//1.6 Donut					              API 4
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EstadisticasHSUser extends AppCompatActivity {

  private BarChart chartBarChart;
  private PieChart chart;
  private BarChart chartBarChartConsumo;
  private PieChart chartPieConsumo;
  /**
   * Adapter read from Parametros in onCreate; addData casts each item to HSUsers, and when the
   * adapter is null the profile charts get empty data sets and the consumption charts get no data
   * at all.
   */
  public Adaptador data;
  Bundle bundle;
  private Toolbar mToolbar;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Idioma
    final android.content.res.Resources res = getResources();
    final Configuration conf = res.getConfiguration();
    final DisplayMetrics dm = res.getDisplayMetrics();
    // This runs before setContentView so the layout and strings resolve in the app's chosen
    // language instead of the device's; the code is lowercased before the Locale is built.
    conf.locale = new Locale( Parametros.getLanguageCode().toLowerCase() );
    // setLayoutDirection exists only from API 17, so this guard skips it on API 16 and below.
    if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      conf.setLayoutDirection(conf.locale);
    }
    res.updateConfiguration(conf, dm);

    setContentView(R.layout.estadistica_users);
  
    // Definimos y configuramos el toggleBar que se mostrará
    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
    }
    // Home-as-up shows the navigation arrow whose clicks the listener below handles.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setIcon(R.drawable.hotspot_48dp);
    getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_hotspot));
    getSupportActionBar().setSubtitle("Statistics Users");
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(EstadisticasHSUser.this, Modulo.class);
        // CLEAR_TOP finishes the activities above an existing Modulo instead of stacking another
        // copy, and numTab carries the tab index kept in Parametros.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("numTab", Parametros.getNumTabActivo());
        startActivity(i);
      }
    });

    bundle = this.getIntent().getExtras();
  
    data = Parametros.getData();

    chartBarChart = (BarChart) findViewById(R.id.chartBarChart);
    chartBarChart.setDescription("Number of users per profile");

    chart = (PieChart) findViewById(R.id.chart);
    chart.setHoleColorTransparent(true);
    chart.setHoleRadius(40f);
    chart.setDrawCenterText(true);
    chart.setDrawHoleEnabled(true);
    chart.setRotationAngle(0);
    chart.setRotationEnabled(true);
    chart.setTransparentCircleRadius(10f);
    chart.setDescription("% of users per profile");

    chartBarChartConsumo = (BarChart) findViewById(R.id.chartBarChartConsumo);
    chartBarChartConsumo.setDescription("");

    chartPieConsumo = (PieChart) findViewById(R.id.chartPieConsumo);
    chartPieConsumo.setHoleColorTransparent(true);
    chartPieConsumo.setHoleRadius(40f);
    chartPieConsumo.setDrawCenterText(true);
    chartPieConsumo.setDrawHoleEnabled(true);
    chartPieConsumo.setRotationAngle(0);
    chartPieConsumo.setRotationEnabled(true);
    chartPieConsumo.setTransparentCircleRadius(10f);
    chartPieConsumo.setDescription("% of down per users");

    // addData writes to all four charts, so it must run after every chart field above is bound.
    addData();

    Legend l = chart.getLegend();
    l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
    l.setXEntrySpace(7f);
    l.setYEntrySpace(5f);

    Legend li = chartBarChart.getLegend();
    li.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    li.setTextSize(15f);
    li.setFormSize(15f);
    // The legend is styled but then disabled, so the profile bar chart shows none.
    li.setEnabled(false);

    Legend lb = chartPieConsumo.getLegend();
    lb.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
    lb.setXEntrySpace(7f);
    lb.setYEntrySpace(5f);

    Legend lib = chartBarChartConsumo.getLegend();
    lib.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    lib.setTextSize(15f);
    lib.setFormSize(15f);
    
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so no menu entries are added.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();

    // The settings item is consumed with no action; every other item, including Home, goes to the
    // superclass.
    if (id == R.id.action_settings) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }


  // Este metodo es para que cuando se pulsa la tecla Atras se vuelva a Modulo
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back works like the toolbar arrow and reopens Modulo with the same flag and tab extra. It
    // returns true so the default back handling does not also run.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent i = new Intent(this, Modulo.class);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.putExtra("numTab", Parametros.getNumTabActivo());
      startActivity(i);
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Builds every chart's data in two passes over the adapter: profile counts for chart and
   * chartBarChart, then per-user traffic for the two consumption charts. Both passes use the
   * adapter's item count as the record total.
   */
  private void addData() {

    ArrayList<Entry> yVals1 = new ArrayList<Entry>();
    List<BarEntry> yVals2 = new ArrayList<BarEntry>();
    ArrayList<String> xVals = new ArrayList<String>();

    if (data!=null) {
      // Numero de registros
      int registros = data.getCount();

      // Cargar los nombres de los perfiles
      Set<String> p = new HashSet<String>();
      // The HashSet drops duplicates after trimming, so " default" and "default" count as one
      // profile.
      for (int i = 0; i < registros; i++) {
        HSUsers hs = (HSUsers) data.getItem(i);
        p.add(hs.getProfile().trim());
      }
      List<String> perfiles = new ArrayList<String>();
      perfiles.addAll(p);
      // Alphabetical order by String.compareTo, which puts uppercase before lowercase, fixes each
      // profile's x index, so labels, slices and bars line up.
      Collections.sort(perfiles, new Comparator<String>() {
        public int compare(String perfil1, String perfil2) {
          return perfil1.compareTo(perfil2);
        }
      });

      // Cargar los datos
      for (int i=0;i<perfiles.size(); i++) {

        // Contar la cantidad de un perfil
        int cantidad = 0;
        // Every record is rescanned for each profile, so the work grows as profiles times records.
        for (int x = 0; x < registros; x++) {
          HSUsers user = (HSUsers) data.getItem(x);
          if (user.getProfile().trim().equals(perfiles.get(i))) {
            cantidad++;
          }
        }

        xVals.add(perfiles.get(i));
        // Gives the profile's share of all records, e.g. 3 of 8 users gives 37.5. The next line
        // turns it into a float by way of its String form and stores it at index i.
        double porcen = (double) cantidad * 100 / registros;
        yVals1.add(new Entry(Float.parseFloat(String.valueOf(porcen)), i));
        // The bar holds the raw count at the same index as its label and its pie slice.
        yVals2.add(new BarEntry(cantidad, i));
      }
    }

    // These sets are built even when data is null, which leaves both profile charts with empty
    // data.
    PieDataSet dataSet = new PieDataSet(yVals1, getApplicationContext().getResources().getString(R.string.tab_hotspot_user_profiles));
    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(5f);
    BarDataSet dataSet2 = new BarDataSet(yVals2, getApplicationContext().getResources().getString(R.string.tab_hotspot_user_profiles));

    // One palette is shared by the profile pie, the profile bar and the download-share pie. It
    // joins several library templates plus holo blue, so many groups get distinct colors before
    // the library repeats them.
    ArrayList<Integer> colors = new ArrayList<Integer>();

    for (int c : ColorTemplate.VORDIPLOM_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.JOYFUL_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.COLORFUL_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.LIBERTY_COLORS)
      colors.add(c);

    for (int c : ColorTemplate.PASTEL_COLORS)
      colors.add(c);

    colors.add(ColorTemplate.getHoloBlue());

    dataSet.setColors(colors);
    dataSet2.setColors(colors);

    PieData dataPie = new PieData(xVals, dataSet);
    // The formatter only appends a percent sign, because the values are already percentages
    // computed above.
    dataPie.setValueFormatter(new PercentFormatter());
    dataPie.setValueTextSize(11f);
    dataPie.setValueTextColor(Color.GRAY);

    BarData data2 = new BarData(xVals, dataSet2);
    data2.setValueTextSize(11f);
    data2.setValueTextColor(Color.GRAY);

    chart.setData(dataPie);
    chartBarChart.setData(data2);

    // undo all highlights
    chart.highlightValues(null);
    chartBarChart.highlightValues(null);

    chart.invalidate();
    chartBarChart.invalidate();


    List<BarEntry> yValsBarConsumoUp = new ArrayList<BarEntry>();
    List<BarEntry> yValsBarConsumoDown = new ArrayList<BarEntry>();
    List<Entry> yValsBarConsumoDownPorce = new ArrayList<>();
    ArrayList<String> xValsConsumo = new ArrayList<String>();

    if (data!=null) {

      // Numero de registros
      int registros = data.getCount();

      // Cargar los datos
      List<HSUsers> dataHSUser = (List<HSUsers>) data.getEntradas();

      // Ordenar los datos, para luego obtener los mayores consumidores de OUT
      Collections.sort(dataHSUser, new Comparator<HSUsers>() {
        public int compare(HSUsers user1, HSUsers user2) {
          // Comparing user2 to user1 sorts the list by bytes out, largest first, so the top nine
          // become the named columns.
          return user2.getBytesOutDouble().compareTo(user1.getBytesOutDouble());
        }
      });

      // Running sums in the units produced by the divide-by-1024 below: bytes in and out for users
      // past the ninth, and bytes out for all users.
      Double otros_bi = 0.0;
      Double otros_bo = 0.0;
      Double total_bo = 0.0;

      // Cargar los datos
      // Esto es para las primeras 9 columnas
      for (int i=0;i<registros; i++) {

        HSUsers hs = dataHSUser.get(i);

        // Indices 0 to 8 get their own column. With 12 users, for example, users 10 to 12 are
        // folded into "others".
        if (i < 9) {

          // Positive byte counts are divided by 1024, e.g. 2048 becomes 2.0; zero and negative
          // values are kept unchanged.
          Double bi = hs.getBytesInDouble() > 0 ? hs.getBytesInDouble() / 1024 : hs.getBytesInDouble();
          Double bo = hs.getBytesOutDouble() > 0 ? hs.getBytesOutDouble() / 1024 : hs.getBytesOutDouble();

          // Down takes bytes out and Up takes bytes in, matching the labels of the data sets built
          // below.
          yValsBarConsumoDown.add(new BarEntry(Float.valueOf(bo.toString()), i));
          yValsBarConsumoUp.add(new BarEntry(Float.valueOf(bi.toString()), i));

          // Each label is added at the same index i as its two bars, which keeps the labels and
          // both data sets aligned.
          xValsConsumo.add(hs.getName().toString().trim());

        } else {
          // Esto es para sumar los que sobran en un arreglo de otros
          otros_bi += hs.getBytesInDouble() > 0 ? hs.getBytesInDouble() / 1024 : hs.getBytesInDouble();
          otros_bo += hs.getBytesOutDouble() > 0 ? hs.getBytesOutDouble() / 1024 : hs.getBytesOutDouble();
        }

        // Y esto para sumarlos todos
        total_bo += hs.getBytesOutDouble() > 0 ? hs.getBytesOutDouble() / 1024 : hs.getBytesOutDouble();
      }

      // Esto es para agregar lo que sobro en "otros" para el caso que haya mas de 9 registros
      if (registros > 9) {
        // Index 9 comes right after the nine named columns, so "others" is the last group. It is
        // added only when there are more than nine users.
        yValsBarConsumoDown.add(new BarEntry(Float.valueOf(otros_bo.toString()), 9));
        yValsBarConsumoUp.add(new BarEntry(Float.valueOf(otros_bi.toString()), 9));

        xValsConsumo.add("others");
      }

      // Both data sets share the same x labels, so each user gets an Up bar and a Down bar side by
      // side.
      BarDataSet barDataSet1 = new BarDataSet( yValsBarConsumoUp, "Up");
      barDataSet1.setColor(Color.rgb(255, 51, 0));

      BarDataSet barDataSet2 = new BarDataSet(yValsBarConsumoDown, "Down");
      barDataSet2.setColor(Color.rgb(0, 102, 255));

      ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
      dataSets.add(barDataSet1);
      dataSets.add(barDataSet2);

      BarData dataComsumo = new BarData(xValsConsumo, dataSets);
      chartBarChartConsumo.setData(dataComsumo);

      // undo all highlights
      chartBarChartConsumo.highlightValues(null);

      chartBarChartConsumo.invalidate();



      // Esto es para graficar el porcentaje con respecto a los datos descargados (BO)
      for (int i=0;i<registros; i++) {

        HSUsers hs = dataHSUser.get(i);

        // Only the first nine users get their own slice, as in the bar chart, so slice indices
        // match xValsConsumo.
        if (i < 9) {

          Double bo = hs.getBytesOutDouble() > 0 ? hs.getBytesOutDouble() / 1024 : hs.getBytesOutDouble();

          // Each slice is the user's share of total bytes out, e.g. 5 of a total of 20 gives 25.0.
          // Both values are scaled alike, so the ratio is unchanged.
          Double porcen = bo * 100 / total_bo;
          yValsBarConsumoDownPorce.add(new Entry(Float.valueOf(porcen.toString()), i));
        }
      }

      // Por si hay mas de 9 usuarios y queremos agrupar la suma en una columna con el nombre "otros"
      if (registros > 9) {
        // "others" takes the combined share of every user past the ninth, so the slices add up to
        // about 100.
        Double otros_bo_porce = otros_bo * 100 / total_bo;
        yValsBarConsumoDownPorce.add(new Entry(Float.valueOf(otros_bo_porce.toString()), 9));
      }

      PieDataSet dataSetBoPorce = new PieDataSet(yValsBarConsumoDownPorce, getApplicationContext().getResources().getString(R.string.tab_hotspot_users));
      dataSetBoPorce.setSliceSpace(3f);
      dataSetBoPorce.setSelectionShift(5f);
      // The pie reuses the palette, so its slice colors follow the same order as the profile pie.
      dataSetBoPorce.setColors(colors);

      PieData dataPieBoPorce = new PieData(xValsConsumo, dataSetBoPorce);
      dataPieBoPorce.setValueFormatter(new PercentFormatter());
      dataPieBoPorce.setValueTextSize(11f);
      dataPieBoPorce.setValueTextColor(Color.GRAY);

      chartPieConsumo.setData(dataPieBoPorce);
      chartPieConsumo.highlightValues(null);
      chartPieConsumo.invalidate();

    }

  }
}
