/*
 * Shows the about text from resources after turning full-width characters into their half-width
 * forms, so the text displays with ordinary ASCII spacing and punctuation.
 */
package com.sellavia.top1.more;

import android.os.Bundle;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.common.BaseActivity;

public class MoreAboutActivity extends BaseActivity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_about_activity);
        
        super.setTopBar("关于用车B计划", true, false, true);
        
        // 创建文本框实体    
        TextView textView = (TextView) findViewById(R.id.top1_about_txt);    
       // 下面创建一个char数组   
        char[] chars=getResources().getString(R.string.about).toCharArray();  
       // 全角转半角方法   
        for(int i=0;i<chars.length;i++){      
            char c=chars[i];      
            if(c == 12288){                //全角空格为12288，半角空格为32        
                chars[i]=(char)32;     
            }else{          
                // For example, full-width A is 65313, and 65313 - 65248 = 65, which is plain A.
                // Characters outside 65281 to 65374, other than 12288, pass through unchanged.
                if(c>65280&&c<65375)        //其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248    
                    chars[i]=(char)(c-65248);            
            }       
        }       
       textView.setText(new String(chars));
	}
}
