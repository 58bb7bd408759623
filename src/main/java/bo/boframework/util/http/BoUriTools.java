/*
 * Helpers that take apart and compare URL strings: base directory, query arguments, file name, and
 * equality after a local proxy address on port 8888 is mapped to a fixed localhost base. isSameUri
 * runs both inputs through parseLocalHostUri before comparing; the other methods stand alone and
 * share no state besides the log tag.
 */
package bo.boframework.util.http;

import android.util.Log;

import bo.boframework.util.System.BoLog;

import java.util.HashMap;
import java.util.Map;

public class BoUriTools {
	private static final String TAG = BoUriTools.class.getSimpleName();
	
	public static String getBaseUri(String uri){
		String baseUri = null;
		if(uri == null || "".equals(uri)){
			return baseUri;
		}
		
		String[] subUri = new String[2];
		int index = uri.lastIndexOf('/'); 
		if(index != -1){
			subUri[0] = uri.substring(0, index);
			subUri[1] = uri.substring(index + 1);
			// The query is cut from the last segment, so it is neither tested for a dot nor kept
			// in the base.
			index = subUri[1].indexOf('?');
			if(index != -1){
				subUri[1] =  subUri[1].substring(0, index);
			}
			
			if(subUri[1].indexOf('.') != -1){
				baseUri = subUri[0];
			}else{
				baseUri = subUri[0] + "/" + subUri[1];
			}
		
		}
		
		// A uri with no slash has no base, so it gives null like an empty uri.
		if(baseUri != null && !baseUri.endsWith("/")){
			baseUri += "/";
		}
		
		Log.i(TAG,"uri <" + uri + "> 's base uri=" + baseUri);
		return baseUri;
	}
	
	/**
	 * A null url throws; "x?a=1&b" gives {a=1}.
	 */
	public static Map<String,String> getArgsFromUrl(String url){
		Map<String,String> m = new HashMap<String,String>();
		int idx = url.indexOf('?');
		if(idx == -1){
			return m;
		}
		String tmpsubStr = url.substring(idx + 1);
		String[] strmaps = tmpsubStr.split("&");
		if(strmaps == null){
			return m;
		}
		for(idx = 0; idx < strmaps.length; idx++){
			String[] strkv = strmaps[idx].split("=", 2);
			// Pairs without a value are skipped, a repeated key keeps its last value, and "a=b=c"
			// stores "b=c".
			if(strkv != null && strkv.length > 1){
				m.put(strkv[0].trim(), strkv[1].trim());
			}
		}
		
		return m;
	}
	
	/**
	 * 该方法不能处理各种情况
	 */
	public synchronized static boolean isSameUri(String uria,String urib){
		if(uria == null || urib == null){
			return false;
		}
		
		String baseDir = "http://localhost/";
		String encodeUriA = parseLocalHostUri(uria, baseDir,8888);
		String encodeUriB = parseLocalHostUri(urib, baseDir,8888);
		boolean result = false;
		int idxa = encodeUriA.indexOf("#");
		int idxb = encodeUriB.indexOf("#");
		if(idxa == -1 && idxb == -1){
			result = encodeUriA.equals(encodeUriB);
		}else{
			/* 忽略 # 之后的部分再比较 */
			String baseUriA = idxa == -1 ? encodeUriA : encodeUriA.substring(0, idxa);
			String baseUriB = idxb == -1 ? encodeUriB : encodeUriB.substring(0, idxb);
			result = baseUriA.equals(baseUriB);
		}
		BoLog.e(TAG, "uriA:" + uria + " is same as:" + urib + "  ?->" + result);
		return result;
	}

	/**
	 * 将 http://127.0.0.1:localPort 开头的地址替换为 baseDir 开头的地址
	 * @param url
	 * @param baseDir
	 * @param localPort
	 * @return
	 */
	public static String parseLocalHostUri(String url, String baseDir,int localPort){
		String uri = url;
		String localHost = "http://127.0.0.1:" + localPort;
		if(url != null && url.startsWith(localHost)){
			int pIdx = url.indexOf(localHost);
			pIdx += localHost.length();
			String tmpPath = url.substring(pIdx);
			if(tmpPath.startsWith("/")){
				tmpPath = tmpPath.substring(1);
			}
			uri = baseDir + tmpPath;
		}
		BoLog.e(TAG, url + "parse to ->" + uri);
		return uri;
	}
	
	/**
	 * A null uri throws; a uri with no slash before the query is returned whole, query included.
	 */
	public static String getFileNameFormUri(String uri){
		String fileName;
		int endIdx = uri.indexOf('?');
		// The last slash before the query, so a slash inside the query is not taken.
		int startidx = uri.lastIndexOf('/', endIdx == -1 ? uri.length() : endIdx);
		if(startidx != -1){
			if(endIdx == -1){
				fileName = uri.substring(startidx);
			}else{
				fileName = uri.substring(startidx, endIdx);
			}
			
		}else{
			fileName = uri;
		}
		
		
		if(fileName.startsWith("/")){
			fileName = fileName.substring(1);
		}
		
		BoLog.e(TAG, "get file name form uri(" + uri + "),result:" + fileName);
		return fileName;
	}
}
