/*
 * Static helpers for Android file work: copying files and directory trees, deleting, renaming,
 * path and extension parsing, picking an app to open a file, formatting sizes and downloading
 * images over HTTP. copy and paste are the two tree-copy entry points; copy recurses through
 * itself and CopySdcardFile, while paste hands subdirectories to copyDirectiory, which in turn
 * uses the buffered copyFile(File, File). openFile matches the lowercased file name against suffix
 * string-array resources through checkEndsWithInStringArray and starts the Intent built by
 * SysOpenFileUtil. getFileSize relies on computer for two-decimal division, and getFileIconByName
 * relies on getFileExtentions plus reflection over R.drawable. No fields exist, so calls share no
 * state.
 */
package com.zaldetec.office.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.zaldetec.office.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.List;

public class FileUtil {
	/**
	 *复制单个文件或文件夹到指定路径
	 *@param from 源文件（或文件夹）路径
	 *@param to 目标路径
	 *复制成功，返回0
	 *目标文件下存在同名文件，返回1
	 *复制失败，返回-1
	 */
public static int copy(Context cx ,String from, String to) {  
    // Result codes: 0 means copied, 1 means a same-named file already sits at the destination
    // (single-file case only), and -1 means the copy failed or the source directory was absent.
    int rslt = -1;  
    File ffrom = new File(from);
    File fto = new File(to);
    // When the destination names an existing file, its parent directory becomes the target, so
    // copying a.txt onto /x/b.txt lands at /x/a.txt. Only the single-file branch reads fto; the
    // directory branch keeps using the raw to string.
    if(fto.isFile())
    {
    	String parent = fto.getParentFile().getPath();
    	fto = new File(parent);
    }
    else
    {
    	fto = new File(to);	
    }
    if (ffrom.isDirectory()) {  
        if (ffrom.exists()) {  
        	File[] currentFiles; 
        	File f = new File(to);
            currentFiles = ffrom.listFiles(); 
            if(!f.exists())
            {
            	f.mkdirs();
            }
            // Each child directory recurses into copy with to/name as its destination. Each file
            // goes through CopySdcardFile, which overwrites any existing target. Per-file results
            // are not consulted, so this branch returns 0 once the loop ends.
            for (int i = 0; i < currentFiles.length; i++) {
            	if(currentFiles[i].isDirectory())
            	{
            		copy(cx,currentFiles[i].getPath()+"/",to+"/"+currentFiles[i].getName()+"/");
            	}
            	else
            	{
            		CopySdcardFile(cx,currentFiles[i].getPath(),to+"/"+currentFiles[i].getName());
            	}
            }
            rslt = 0;
        }  
    }
    else
    {
    	// The target is the source name inside the destination directory, so from /a/r.doc with to
    	// /b gives /b/r.doc. An existing file at that path returns 1 and nothing is copied.
    	String path = fto.getPath()+"/"+ffrom.getName();
    	File f = new File(path);
    	if(!f.exists())
        {
    		if(CopySdcardFile(cx,from,path)==0)
    			rslt = 0;
        }
    	else
    	{
    		rslt = 1;
    	}
    }
    return rslt;
}

//文件拷贝
//要复制的目录下的所有非子目录(文件夹)文件拷贝
public static int CopySdcardFile(Context cx ,String fromFile, String toFile)  
{  
    try   
    { 
    	// The destination is created or truncated, and the data moves in 1 KB chunks. Any
    	// exception, such as a missing source, prints a trace and returns -1.
    	int rslt = 0;
        InputStream fosfrom = new FileInputStream(fromFile);  
        OutputStream fosto = new FileOutputStream(toFile);  
        byte[] bt = new byte[1024];  
        int c;  
        // read returns -1 at end of stream, which ends the loop.
        while ((c = fosfrom.read(bt)) > 0)   
        {  
            fosto.write(bt, 0, c);   
        }  
        fosfrom.close();  
        fosto.close();  
        return rslt;
          
    }   
    catch (Exception ex)   
    {  
        ex.printStackTrace();  
        return -1;
    }  
}


public static void openFile(final Context ctx,String path) {

	// A null path does nothing, not even a toast.
	if (path != null) {

		final File currFile = new File(path);
		// A missing path and a directory both show the same not-found toast and return early.
		if(currFile == null || !currFile.exists() || !currFile.isFile())
		{
			Toast.makeText(ctx, "文件本地不存在！", Toast.LENGTH_SHORT).show();
			return;
		}
		try {

			final String fileName = currFile.toString();

			Intent intent = null;

			// Order matters: zip and rar are tested first with fixed MIME types, then each
			// resource suffix list in turn. A suffix present in two arrays therefore opens with
			// the earlier category. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
			// non-Activity context.
			if (fileName.toLowerCase().endsWith(".zip")) {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri = Uri.fromFile(currFile);
				intent.setDataAndType(uri, "application/zip");
				ctx.startActivity(intent);
			} else if (fileName.toLowerCase().endsWith(".rar")) {

				intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				Uri uri = Uri.fromFile(currFile);
				intent.setDataAndType(uri, "application/x-rar-compressed");
				ctx.startActivity(intent);
			}
			// 图片文件
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingImage))) {
				intent = SysOpenFileUtil.getImageFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// 网络链接
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingWebText))) {
				intent = SysOpenFileUtil.getHtmlFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// apk包
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingPackage))) {
				intent = SysOpenFileUtil.getApkFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// 音频
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingAudio))) {
				intent = SysOpenFileUtil.getAudioFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// 视频文件
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingVideo))) {
				intent = SysOpenFileUtil.getVideoFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// txt文件列表
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingText))) {
				intent = SysOpenFileUtil.getTextFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// pdf文件列表
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingPdf))) {
				intent = SysOpenFileUtil.getPdfFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// word文件列表
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingWord))) {
				intent = SysOpenFileUtil.getWordFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// excel文件列表
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingExcel))) {
				intent = SysOpenFileUtil.getExcelFileIntent(currFile);
				ctx.startActivity(intent);
			}
			// PPT文件列表
			else if (checkEndsWithInStringArray(fileName, ctx.getResources()
					.getStringArray(R.array.fileEndingPPT))) {
				intent = SysOpenFileUtil.getPPTFileIntent(currFile);
				ctx.startActivity(intent);
			}

			else {
				// No suffix list matched the name.
				Toast.makeText(ctx, "无法打开，请安装相应的软件！", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			// Any exception, including ActivityNotFoundException when no app accepts the Intent,
			// ends in the same toast as an unmatched suffix.
			e.printStackTrace();
			Toast.makeText(ctx, "无法打开，请安装相应的软件！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}


/**
 * 检查在后缀库中是否存在 文件备注：
 * 
 * @param fileEndings
 *            String[] 文件后缀数组
 * @return boolean 是否存在
 */
@SuppressLint("DefaultLocale")
public static boolean checkEndsWithInStringArray(String checkItsEnd,
		String[] fileEndings) {
	// A null or empty suffix array means no match. checkItsEnd must not be null, because it is
	// lowercased outside the try.
	if (fileEndings == null || fileEndings.length <= 0)
		return false;
	// Only the checked name is lowercased; entries are compared as given, so they must be stored
	// in lowercase. For example, "A.JPG" matches ".jpg" but not ".JPG". The match is a plain
	// endsWith, so an entry written without a dot also matches longer endings.
	String wipEnd = checkItsEnd.toLowerCase();
	try {
		for (String aEnd : fileEndings) {
			// Null entries are skipped instead of failing the whole check.
			if (null == aEnd)
				continue;
			if (wipEnd.endsWith(aEnd)) {
				return true;
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return false;
}


//删除文件夹或文件
public static void deleteFile(Context cx,File file){  
    // Children are deleted before their directory, because File.delete does not remove a non-empty
    // directory. A null or missing file shows a toast, and delete results are ignored.
    if(file!=null&&file.exists()){  
          
        if(file.isFile()){  
            file.delete();  
        }else if(file.isDirectory()){  
              
            File[] files = file.listFiles();  
            for(int i=0;i<files.length;i++){ 
            	// Each child goes back through deleteFile, so a child that vanishes meanwhile also
            	// triggers the not-found toast.
            	deleteFile(cx,files[i]);  
            }  
            file.delete();  
        }  
    }  
    else
    {
    	Toast.makeText(cx, "不存在该文件！", Toast.LENGTH_SHORT).show();
    }
}  


//删除文件夹或文件
public static boolean deleteFolder(Context cx,File file){  
	// Uses the same depth-first deletion as deleteFile, but a null or missing file returns false
	// without a toast. A true result only means the file existed, not that it was removed.
	boolean rslt = false;
    if(file!=null&&file.exists()){  
          
        if(file.isFile()){  
            file.delete();  
        }else if(file.isDirectory()){  
              
            File[] files = file.listFiles();  
            for(int i=0;i<files.length;i++){ 
            	deleteFile(cx,files[i]);  
            }  
            file.delete();  
        }  
        rslt = true;
    }  
	return rslt;
}  
/**
 * 判断文件夹是否存在
 * @param path 路径
 * @param folder_name 要判断的文件夹名字
 * @return boolean 返回结果
 */
public static boolean isExistFolder(Context cx,String path,String folder_name)
{
	// Only direct children are scanned, and the name comparison is exact and case-sensitive.
	File file = new File(path);
	
	if(file!=null&&file.exists()&&file.isDirectory()){
        File[] list = file.listFiles();
        for(int i=0;i<list.length;i++){
        	File filetmp = list[i];
        	if(filetmp.isDirectory()&&filetmp.getName().equals(folder_name))
        		return true;
        }
	}
	return false;
}


/**
 * 创建文件夹
 * @param path 文件目录的路径
 * @return boolean 创建成功
 */
public static boolean createFolder(Context cx,String path,String folder_name)
{
	// Returns true only when this call created the folder, so an already existing folder gives
	// false. mkdirs also creates any missing parents of path.
	boolean rslt = false;
	String folderPath = path+"/"+folder_name;
	File file = new File(folderPath);
	if(!file.exists())
	{
		try
		{
			rslt = file.mkdirs();
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	return rslt;
}

/**
 * 复制文件到指定路径
 * @param fromFile 源文件
 * @param toFile 目标路径
 * @return boolean 是否成功
 */
public static   boolean copyFile(Context cx,String fromFile, String toFile)
	{  
	    // Uses the same 1 KB copy loop as CopySdcardFile, but reports the outcome as a boolean:
	    // true after a full copy, false on any exception.
	    try   
	    {  
	        InputStream fosfrom = new FileInputStream(fromFile);  
	        OutputStream fosto = new FileOutputStream(toFile);  
	        byte[] bt = new byte[1024];  
	        int c;  
	        while ((c = fosfrom.read(bt)) > 0)   
	        {  
	            fosto.write(bt, 0, c);  
	        }  
	        fosfrom.close();  
	        fosto.close();
	        fosto.flush();
	        return true;  
	          
	    }   
	    catch (Exception ex)   
	    {  
	       ex.printStackTrace();
	    }
	    return false;
	}

	/**
	 * 根据后缀名判断是文件类型
	 * @param type String 后缀名
	 * @return String 文件类型
	 */
	public static String FileType(String type) 
	{

		// The extension is matched case-insensitively and without its dot, so "PNG" gives "image".
		// Anything unlisted, including "", gives "file", and a null type throws.
		String strEnd;
		if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("png") || 
				type.equalsIgnoreCase("bmp"))
			strEnd = "image";
		else if ( type.equalsIgnoreCase("m4a") || type.equalsIgnoreCase("mp3") ||
				type.equalsIgnoreCase("mid") || type.equalsIgnoreCase("xmf") || type.equalsIgnoreCase("ogg") || type.equalsIgnoreCase("wav") ||
				type.equalsIgnoreCase("ogg"))
			strEnd = "audio";
		else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("rmvb") || type.equalsIgnoreCase("avi") || type.equalsIgnoreCase("flv") ||
				type.equalsIgnoreCase("rm") || type.equalsIgnoreCase("asf") || type.equalsIgnoreCase("divx") || type.equalsIgnoreCase("mpg") ||
				type.equalsIgnoreCase("mpeg") || type.equalsIgnoreCase("mpe") || type.equalsIgnoreCase("wmv") || type.equalsIgnoreCase("mkv") ||
				type.equalsIgnoreCase("vob") || type.equalsIgnoreCase("3gp"))
			strEnd = "video";
		else
			strEnd = "file";
		
		return strEnd;
	}
	
	/**
	 * 根据后缀名判断是文件类型
	 * @param type String 后缀名
	 * @return int 文件类型
	 */
	public static int getContentType(String type) 
	{

		// Uses the same extension lists as FileType but returns codes: image 2, audio 4, video 5,
		// anything else 3.
		int strEnd;
		if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("png") || 
				type.equalsIgnoreCase("bmp"))
			strEnd = 2;
		else if ( type.equalsIgnoreCase("m4a") || type.equalsIgnoreCase("mp3") ||
				type.equalsIgnoreCase("mid") || type.equalsIgnoreCase("xmf") || type.equalsIgnoreCase("ogg") || type.equalsIgnoreCase("wav") ||
				type.equalsIgnoreCase("ogg"))
			strEnd = 4;
		else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("rmvb") || type.equalsIgnoreCase("avi") || type.equalsIgnoreCase("flv") ||
				type.equalsIgnoreCase("rm") || type.equalsIgnoreCase("asf") || type.equalsIgnoreCase("divx") || type.equalsIgnoreCase("mpg") ||
				type.equalsIgnoreCase("mpeg") || type.equalsIgnoreCase("mpe") || type.equalsIgnoreCase("wmv") || type.equalsIgnoreCase("mkv") ||
				type.equalsIgnoreCase("vob") || type.equalsIgnoreCase("3gp"))
			strEnd = 5;
		else
			strEnd = 3;
		
		return strEnd;
	}
	
	/**
	 * 取得文件名称
	 * @param filePath
	 * @return String 文件名称
	 */
	public static String getFileName(String filePath) {
		if (filePath == null)
			return null;
		// The name is cut after the last '/' and then after the last '\\', so both separator
		// styles work; for example "C:\\d\\a.txt" gives "a.txt". A name without separators comes
		// back unchanged.
		filePath = filePath.substring(filePath.lastIndexOf('/') + 1);
		filePath = filePath.substring(filePath.lastIndexOf('\\') + 1);
		return filePath;
	}

	/**
	 * 取得文件扩展名
	 * @param filename 文件名（包括所在路径）
	 * @return String  文件的扩展名
	 */
	public static String getFileExtentions(String filename) {
		if (filename == null)
			return null;
		// The extension is everything after the last dot anywhere in the string, so "/a.b/c"
		// yields "b/c". No dot gives "", and a trailing dot also gives "".
		int i = filename.lastIndexOf('.');
		if (i == -1)
			return "";
		return filename.substring(i + 1);
	}
	
	/**
	 * 取得修改文件的路径
	 * @param oldPath 文件原来的路径
	 * @param rename 要修改的名称
	 * @return String 文件的新路径，路径中没有"/"时返回空串
	 */
	public static String getRenamePath(String oldPath,String rename)
	{
		String newFile = "";
		// Everything through the last '/' is kept and rename is appended, so "/s/a.txt" with
		// "b.txt" gives "/s/b.txt". A path with no '/' gives "".
		int i = oldPath.lastIndexOf('/');
		if (i != -1)
			newFile = oldPath.substring(0, i+1)+rename;
		return newFile;
	}
	/**
	 * 修改文件名称
	 * @param path 文件路径
	 * @param rename 要修改的名字
	 * @return boolean 返回结果
	 */

	public static boolean fileRename(String path,String rename)
	{
		boolean result = false;
		try
		{
			File file = new File(path);
			// The target comes from getRenamePath, so a path without '/' renames to an empty path.
			// The result is renameTo's own boolean.
			File newfile = new File(getRenamePath(path, rename));
			result = file.renameTo(newfile);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 取得父目录
	 * @param path 路径
	 * @return String 父目录地址
	 */
	public static String getFileParent(String path){
    	if(path==null)
    	{
    		return null;
    	}
    	else
    	{
    		// "/" stays "/", and a path without '/' is returned as is. Otherwise the text before
    		// the last '/' is returned, so "/a/b/" gives "/a/b" and "/a" gives "".
    		if(path.equals("/"))
    		{
    			return path;
    		}
    		else
    		{
	    		int i = path.lastIndexOf("/");
	    		if(i==-1)
	    			return path;
	    		else
	    			return path.substring(0,i);
    		}
    	}
    }
	
	/**
	 * @Method isIntentAvailable
	 * Description 判断是否可以调用该系统应用
	 * @param context
	 * @param intent
	 * @return boolean 是否有可处理该Intent的Activity
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) 
	{
		  final PackageManager packageManager = context.getPackageManager();
		  List<ResolveInfo> list =
		    packageManager.queryIntentActivities(intent,
		          PackageManager.GET_ACTIVITIES);
		  // True when at least one activity resolves the Intent.
		  return list.size() > 0;
	}
	/**
	 * @Method fileName
	 * Description 根据文件路径截取文件名
	 * @param path
	 * @return String 文件名
	 */
	public static String fileName(String path)
	{
		// Returns the text after the last '/', or the whole string when there is none. A null path
		// throws.
		String name = path.substring(path.lastIndexOf("/")+1, path.length());
		return name;
	}
	/**
	 * @Method getFileIconByName
	 * Description 根据文件名获取文件图标
	 * @param fileName
	 * @return int 图标资源id
	 */
	public static int getFileIconByName(String fileName)
	{
		// Builds the field name file_icon_ plus the lowercase extension and reads that static int
		// from R.drawable by reflection, so "a.PDF" looks up file_icon_pdf. Any failure, such as a
		// missing field, keeps the default icon. getInt on a static field ignores its argument.
		int iconId = R.drawable.file_icon_nukown;
		 String end=getFileExtentions(fileName); 
		 if(null != end && !end.equals("")){ 
			 end="file_icon_"+end.toLowerCase(); 
		try 
		{ 
			Class<R.drawable> res=R.drawable.class; 
			Field field=res.getField(end); 
			if(null!=field) 
				iconId=field.getInt(field.getName()); 
			} catch(Exception e) {} 
		}
		 return iconId;
	}
	/**
	 * 计算amount除以price的结果，保留两位小数，四舍五入。
	 * @param amount
	 *            被除数
	 * @param price
	 *            除数
	 * @return 格式化后的结果，任一参数为空串时返回空串
	 */
	public static String computer(String amount,String price)
	{
		String value = "";
		// Only "" short-circuits here. A null or non-numeric string throws from the BigDecimal
		// constructor.
		if(!"".equals(amount)&&!"".equals(price))
		{
			BigDecimal b1 = new BigDecimal(amount);
			BigDecimal b2 = new BigDecimal(price);
			// divide without a scale throws ArithmeticException when the quotient does not
			// terminate, as with 1/3, and when the divisor is zero. Dividing by 1024 always
			// terminates, so getFileSize is not affected.
			BigDecimal result = b1.divide(b2).setScale(2,BigDecimal.ROUND_HALF_UP);
			// Output always has exactly two decimals and no grouping, and follows the default
			// locale, so 12.5 divided by 1 gives "12.50".
			NumberFormat nf2 = NumberFormat.getNumberInstance();
			nf2.setMaximumFractionDigits(2);
			nf2.setMinimumFractionDigits(2);
			nf2.setGroupingUsed(false);
			value = nf2.format(result);
		}
		return value;
	}
	/**
	 * @Method getFileSize
	 * Description 获取文件大小
	 */
	public static String getFileSize(long fsize)
	{
		
		String fileSize = "";
		// For sizes of 1024 bytes or more, the size is divided by 1024 once, e.g. 1536 gives
		// "1.50KB". If that result is above 1024, it is truncated to whole KB and divided again:
		// 5000000 gives 4882.81, then 4882 / 1024 gives "4.77MB". Exactly 1024.00 KB stays in KB,
		// and sizes below 1024 print as bytes.
		if(fsize>=1024)
		{
			fileSize = computer(String.valueOf((long)(Math.round(fsize*100.0)/100.0f)),String.valueOf(1024));
			if(Float.valueOf(fileSize)>1024)
			{
				fileSize = computer(String.valueOf((long)(Math.round(Float.valueOf(fileSize)*100.0)/100.0f)),String.valueOf(1024));
				fileSize+="MB";
			}
			else
				fileSize+="KB";
		}
		else
			fileSize = fsize+"B";
		return fileSize;
	}
	
	/**
	 * @Method getImageByte 下载图片并保存到应用目录
	 * @param url
	 * @param name
	 */
	public static void getImageByte(String url, String name) throws Exception{
		// Writes to name under DirectoryUtil.getAppDirectory() and overwrites any existing file.
		// Only HTTP 200 writes anything; other codes return silently, and errors propagate to the
		// caller. The connect timeout is 6 seconds.
		File file = new File(DirectoryUtil.getAppDirectory(), name);
		URL mUr = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) mUr.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(6000);
		if (conn.getResponseCode() == 200) {
			InputStream inStream = conn.getInputStream();
			FileOutputStream outStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			inStream.close();
			outStream.close();
		}
	}

	/**
	 * 将InputStream输入流转换成byte[]数组
	 * 
	 * @param inStream
	 * @return byte[]
	 * @throws Exception
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		// Reads until -1 and then closes both streams, so the caller's stream is closed by this
		// method.
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outstream.write(buffer, 0, len);
		}
		outstream.close();
		inStream.close();
		return outstream.toByteArray();
	}

	/**
	 * 下载图片
	 * @param name
	 *            图片名称
	 * @return boolean 是否下载成功
	 */
	public static boolean downImage(String image_url, String name) {
		File file = new File(DirectoryUtil.getAppDirectory(), name);
		// An existing file of that name counts as success without any network request. Otherwise
		// the result is true only after a 200 response has been fully written; other codes and
		// exceptions give false.
		if(file.exists())
			return true;
		try {
			boolean result = false;
			URL url = new URL(image_url);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			if (connection.getResponseCode() == 200) {
				InputStream inputStream = connection.getInputStream();
				FileOutputStream outStram = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buffer)) != -1) {
					outStram.write(buffer, 0, len);
				}
				inputStream.close();
				outStram.close();
				result = true;
			}
			return result;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/*****
	 * 
	 * @param src
	 * @param des
	 * @return 1.目标文件夹存在该文件 0.成功 -1.失败
	 */
	public static int paste(Context cx,String src,String des)
	{
		// Returns -1 if src is missing and 1 if a same-named file already exists in des
		// (single-file case only); otherwise 0. des is created when absent.
		File fromFile = new File(src);
		if(!fromFile.exists())
			return -1;
		File desFrile = new File(des);
		if(!desFrile.exists())
			desFrile.mkdirs();
		if(fromFile.isFile())
		{
			 
				String path = des+"/"+fromFile.getName();
				File f = new File(path);
				if(f.exists())
					return 1;
				
					try
					{
						copyFile(new File(src),new File(path));
					}
				 catch(IOException e)
				{ 
					e.printStackTrace();
					return -1;
				}
		}
		else
		{
			// For a directory source, its contents go into des rather than the directory itself.
			// Files overwrite their targets through copyFile, and subdirectories are copied
			// recursively through copyDirectiory. The first IOException stops the loop with -1,
			// and copies already made stay in place.
			File[] file=fromFile.listFiles();
	        for(int i=0;i<file.length;i++)
		    {
	        	if(file[i].isFile())
	        	{
						try
						{
							copyFile(file[i],new File(des+"/"+file[i].getName()));
						}
					 catch
					(IOException e) 
					{ 
						e.printStackTrace();	
	    				return -1;
					}
	        	}
	        	 if(file[i].isDirectory())
		         {
		        	String sourceDir = src + File.separator + file[i].getName();
	                String targetDir = des + File.separator + file[i].getName();
	                try
	                {
						copyDirectiory(sourceDir,targetDir);
					} 
	                catch 
	                (IOException e) 
	                { 
						e.printStackTrace();	
						return -1;
					}
		         }
	        }
		}
		return 0;
	}
	
	/**
     * 复制单个文件
     * @param sourceFile  File 原文件 如：c:/a.txt
     * @param targetFile  File 复制后文件 如：f:/a.txt
     * @throws IOException 
     */
    public static void copyFile(File sourceFile,File targetFile) throws IOException {
    	// 新建文件输入流并对它进行缓冲
        FileInputStream input = new FileInputStream(sourceFile);
        BufferedInputStream inBuff=new BufferedInputStream(input);
        // 新建文件输出流并对它进行缓冲
        FileOutputStream output = new FileOutputStream(targetFile);
        BufferedOutputStream outBuff=new BufferedOutputStream(output);

        // 缓冲数组
        byte[] b = new byte[1024 * 5];
        int len;
        
        // Copies until read returns -1. The target file is created or truncated.
        while ((len =inBuff.read(b)) != -1) {
            outBuff.write(b, 0, len);
        }
        // 刷新此缓冲的输出流
        outBuff.flush();
        
        //关闭流
        inBuff.close();
        // Closing the buffered wrappers also closes the underlying streams, so the later closes on
        // output and input have no further effect.
        outBuff.close();
        output.close();
        input.close();
    }
    
    /**
     * 复制整个文件夹内容
     * @param sourceDir  String 原文件路径 如：c:/a
     * @param targetDir  String 复制后路径 如：f:/a
     * @throws IOException
     */
    public static void copyDirectiory(String sourceDir, String targetDir) throws IOException {
        // 新建目标目录
        new File(targetDir).mkdirs();
        // 获取源文件夹当前下的文件或目录
        File[] file = (new File(sourceDir)).listFiles();
        // Mirrors the whole tree: files overwrite their targets, and subdirectories recurse with
        // '/'-joined paths. Any IOException aborts and propagates to the caller.
        for (int i = 0; i < file.length; i++) {
            if (file[i].isFile()) {
                // 源文件
                File sourceFile=file[i];
                // 目标文件
                File targetFile=new File(new File(targetDir).getAbsolutePath()+File.separator+file[i].getName());
                copyFile(sourceFile,targetFile);
            }
            if (file[i].isDirectory()) {
                // 准备复制的源文件夹
                String dir1 = sourceDir + "/" + file[i].getName();
                // 准备复制的目标文件夹
                String dir2 = targetDir + "/"+ file[i].getName();
                copyDirectiory(dir1, dir2);
            }
        }
    }
}
