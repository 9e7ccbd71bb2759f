/*
 * Exposes Wi-Fi and location data to a B4A app through one object that holds shared state.
 * ABLoadWifi must run first: it fills the connected-network record, creates a fresh network list,
 * registers a scan receiver and starts a scan. The receiver later appends one record per scan
 * result and unregisters itself, so the list and count getters see results only after that
 * broadcast arrives. ABGetLocation picks a last known location from the GPS and network providers,
 * stores it for ABGetFoundLocation and raises an event. Both entry points clear lastError and
 * report failure by returning false.
 */
package com.AB.ABWifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@BA.Author("Sample Developer")
@BA.ShortName("ABWifi")
public class ABWifi {
	
	/**
	 * An empty string means the latest ABLoadWifi or ABGetLocation call took no path that sets a
	 * message.
	 */
	private String lastError = "";
	private  WifiManager wifi ;
	private  BA _ba = null;
	private ABWifiInfo _CurrentWifiInfo=null;
	/**
	 * Copy-on-write so the scan receiver can append while app code reads the count and items;
	 * ABLoadWifi replaces it with an empty list, dropping results of any earlier scan.
	 */
	private CopyOnWriteArrayList<ABWifiInfo> ABAvailableNetworks=null;
	private boolean gps_enabled=false;
	private boolean network_enabled=false;
	private String _eventName="";
	private WiFiScanReceiver receiver;
	/**
	 * Set only when ABGetLocation finds a location; it stays null until then and keeps its earlier
	 * value when a later call returns false.
	 */
	private ABFoundLocation _locRes= null;
	private Location LocationRes;
	
	@BA.ShortName("ABWifiInfo")
    public static class ABWifiInfo{
        public  String BSSID="";
        public  String MacAddress="";
        public Integer NetworkId=0;
        public Integer Rssi=0;
        public String SSID="";
        public Boolean HiddenSSID=false;
        public String FullString="";
        public Integer Level=0;
        public Boolean IsConnected=false;
        public Integer Frequency=0;
        public String Capabilities="";
        public Integer LinkSpeed=0;
        public String State="";
    }

    @BA.ShortName("ABFoundLocation")
    public static class ABFoundLocation{
          public double Latitude;
          public double Longitude;
    }
    
    /**
     * Handles SCAN_RESULTS_AVAILABLE_ACTION and is reused across ABLoadWifi calls rather than
     * rebuilt.
     */
    private class WiFiScanReceiver extends BroadcastReceiver {
    	
    	/**
    	 * The connected network's SSID, set again by every ABLoadWifi call.
    	 */
    	String CurSSID="";
    	ABWifi _ABWifi;
    	
       	public WiFiScanReceiver(ABWifi tmpABWifi,String tmpCurSSID) {
    		CurSSID = tmpCurSSID;
    		_ABWifi = tmpABWifi;
    	}
    		
    	@Override
        public void onReceive(Context c, Intent intent) {
           // Reads the results through the WifiManager stored by ABLoadWifi; each result becomes a
           // new entry, with no merging of duplicates by BSSID.
           List<ScanResult> results = _ABWifi.wifi.getScanResults();
           
           ScanResult bestSignal = null;
            for (ScanResult result : results) {
                
            	 ABWifiInfo tmpWifiInfo = new ABWifiInfo();
            	 
            	 tmpWifiInfo.BSSID=result.BSSID;
            	 tmpWifiInfo.FullString=result.toString();
            	 tmpWifiInfo.HiddenSSID=false;
            	 tmpWifiInfo.MacAddress="";
            	 tmpWifiInfo.NetworkId=0;
            	 tmpWifiInfo.Rssi=0;
            	 tmpWifiInfo.SSID=result.SSID;
            	 tmpWifiInfo.Level=result.level;
            	 tmpWifiInfo.Frequency=result.frequency;
            	 tmpWifiInfo.Capabilities=result.capabilities;
            	 
            	 // the network we are currently connected to (WifiInfo quotes the name, ScanResult does not)
            	 if(result.SSID!=null && ("\"" + result.SSID + "\"").equals(CurSSID))
            	 {
            		 // On a match the scan's level and frequency are also copied into the
            		 // connected record, which the connection info alone leaves at 0.
            		 tmpWifiInfo.IsConnected=true;
            		 _ABWifi._CurrentWifiInfo.IsConnected=true;
            		 _ABWifi._CurrentWifiInfo.FullString=result.toString();
            		 _ABWifi._CurrentWifiInfo.Level=result.level;
            		 _ABWifi._CurrentWifiInfo.Frequency=result.frequency;
            	 }
            		
                if (bestSignal == null
                        || WifiManager.compareSignalLevel(bestSignal.level, result.level) < 0)
                    bestSignal = result;
                
                _ABWifi.ABAvailableNetworks.add(tmpWifiInfo);
            }
           
            // Unregistering after one batch means each ABLoadWifi call yields a single set of
            // results; the next call registers again.
            _ba.context.unregisterReceiver(_ABWifi.receiver);
		
        }
    }

	/**
	 * Returns true once the scan is requested, not when results arrive, and false only when no
	 * WifiManager is available. If getConnectionInfo returns null the SSID stays empty, so no scan
	 * result is marked connected.
	 */
	public boolean ABLoadWifi(BA ba) {
		lastError = "";
		String tmpSSID = "";
		_ba = ba;
		_CurrentWifiInfo= new ABWifiInfo();
		ABAvailableNetworks = new CopyOnWriteArrayList<ABWifiInfo>();
		
		wifi = (WifiManager) _ba.context.getSystemService(Context.WIFI_SERVICE);
		
		if (wifi == null)
		{
			lastError = "No Wifi Found";
			return false;
		}
		
		WifiInfo _WifiInfo=wifi.getConnectionInfo();   
		
		if (_WifiInfo!=null)
		 {						
		     _CurrentWifiInfo.BSSID=_WifiInfo.getBSSID();
		     _CurrentWifiInfo.MacAddress=_WifiInfo.getMacAddress();
		     _CurrentWifiInfo.FullString=_WifiInfo.toString();
		     _CurrentWifiInfo.NetworkId=_WifiInfo.getNetworkId();
		     _CurrentWifiInfo.Rssi=_WifiInfo.getRssi();
		     _CurrentWifiInfo.SSID=_WifiInfo.getSSID();
		     _CurrentWifiInfo.HiddenSSID=_WifiInfo.getHiddenSSID();
		     _CurrentWifiInfo.LinkSpeed=_WifiInfo.getLinkSpeed();
		     _CurrentWifiInfo.State= _WifiInfo.getSupplicantState().toString();
		     tmpSSID=_CurrentWifiInfo.SSID;
			}
		
		if (receiver==null)
			receiver = new WiFiScanReceiver(this,tmpSSID);
		// Set here as well because an existing receiver keeps the SSID it was built with.
		receiver.CurSSID=tmpSSID;
		
		_ba.context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		wifi.startScan();	 
		
	    return true;
		
	}
			
	public ABWifiInfo ABGetCurrentWifiInfo()
	{
		return _CurrentWifiInfo;
	}
			
	/**
	 * The index is zero-based; List.get throws IndexOutOfBoundsException outside 0 to count minus
	 * 1.
	 */
	public ABWifiInfo ABGetWifiNetwork(Integer index)
	{
		
		return ABAvailableNetworks.get(index);
	}
	
	public Integer ABNumberOfAvailableWifiNetworks()
	{
		return ABAvailableNetworks.size();
	}
	
	/**
	 * Each listener stores the fix and stops both update streams on its first callback, so
	 * whichever provider answers first wins.
	 */
	LocationListener locationListenerGps = new LocationListener() {
		  public void onLocationChanged(Location location) {
		    LocationRes=location;
		    lm.removeUpdates(this);
		    lm.removeUpdates(locationListenerNetwork);
		   
		  }
		  public void onProviderDisabled(String provider){}
		  public void onProviderEnabled(String provider){}
		  public void onStatusChanged(String provider, int status, Bundle extras){}
	
	};
	
	LocationListener locationListenerNetwork = new LocationListener() {
		  public void onLocationChanged(Location location) {
		    LocationRes=location;
		    lm.removeUpdates(this);
		    lm.removeUpdates(locationListenerGps);
		   
		  }
		  public void onProviderDisabled(String provider){}
		  public void onProviderEnabled(String provider){}
		  public void onStatusChanged(String provider, int status, Bundle extras){}
	
	};
	
	LocationManager lm;
	
	/**
	 * Requests updates from each enabled provider and removes them straight away, so the result
	 * comes from getLastKnownLocation. Returns false with "No Provider Found" when neither
	 * provider is enabled, and false with no message when neither has a last known location. A
	 * failing isProviderEnabled check is caught and leaves that flag at its previous value.
	 */
	public boolean ABGetLocation(BA ba,String eventName) {
		
		lastError = "";
		_ba = ba;
		_eventName = eventName;

		if (lm == null)
		  lm = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE); 

		try{
		gps_enabled=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}catch(Exception ex){}
			
		try{
		network_enabled=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}catch(Exception ex){}
		
		if(gps_enabled== false && network_enabled==false ){
			lastError = "No Provider Found";
			return false;
		}

		if(gps_enabled){ 
			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
		}
		if(network_enabled){
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
			
		}
		
		lm.removeUpdates(locationListenerGps);
		lm.removeUpdates(locationListenerNetwork);
		
		Location gps_loc=null;
		Location net_loc=null;

		if(gps_enabled){ 
		  gps_loc=lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		
		if(network_enabled){ 
		 net_loc=lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		// prefer the more recent of the two known locations
		if(gps_loc!=null && net_loc!=null){ 
					// getTime is milliseconds since the epoch; GPS at 1000 and network at 900
					// picks GPS, while equal times pick the network fix.
					if (gps_loc.getTime() > net_loc.getTime())
						LocationRes = gps_loc;
					else
						LocationRes = net_loc;
					
					_locRes = new ABFoundLocation();
					_locRes.Latitude = LocationRes.getLatitude();
					_locRes.Longitude = LocationRes.getLongitude();
			        
					// The event name is the lowercased prefix plus "_foundlocation", so "MyLoc"
					// gives "myloc_foundlocation"; it is raised before the method returns true.
					String s = _eventName.toLowerCase(BA.cul) + "_" + "foundlocation";
		            _ba.raiseEvent(this, s );
					return true;
				
			    }

			    if(gps_loc!=null)  {
		            LocationRes = gps_loc;
		            _locRes = new ABFoundLocation();
					_locRes.Latitude = LocationRes.getLatitude();
					_locRes.Longitude = LocationRes.getLongitude();
					String s = _eventName.toLowerCase(BA.cul) + "_" + "foundlocation";
		            _ba.raiseEvent(this, s );
					return true;
			    }

			    if(net_loc!=null)  {
		            LocationRes = net_loc;		            
		            _locRes = new ABFoundLocation();
					_locRes.Latitude = LocationRes.getLatitude();
					_locRes.Longitude = LocationRes.getLongitude();
					
					String s = _eventName.toLowerCase(BA.cul) + "_" + "foundlocation";
		            _ba.raiseEvent(this, s );
					return true;
			    }
			    
	   LocationRes = null;
	   return false;
		
	}
	
	public ABFoundLocation ABGetFoundLocation()
	{
		return _locRes;
	}

	public String ABWifiLastError() {
		
		return lastError ;
	}	

	}
