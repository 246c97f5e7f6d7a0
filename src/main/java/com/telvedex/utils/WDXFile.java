package com.telvedex.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the file after its 4-byte header into key/value maps, one map per router.
 */
public class WDXFile {
    ArrayList<HashMap<String, String>> routerList = new ArrayList<>();

    byte[] privateData;

    public WDXFile(String  filePath) throws IOException {
        privateData = UtilsFile.readFile(filePath);
        int pointerStart = 4; // WDX files have a 4-byte header

        //loop through all the data in the file
        HashMap<String, String> currentRouterInfo = new HashMap<>();

        while(pointerStart < privateData.length) {

            // Bytes are signed, so a length byte from 0x80 to 0xFF reads as negative and is
            // treated as a record end, like zero.
            int dataLength = privateData[pointerStart];

            if (dataLength > 0) {
                //inner loop through the current entry in the file
                // 3-byte entry header: entry length at offset 0, key length at offset 2
                if (pointerStart + 2 >= privateData.length) {
                    throw new IOException("Malformed WDX file: truncated entry header");
                }
                // Offset 1 of the entry header is skipped.
                int subLength = privateData[pointerStart + 2];
                pointerStart += 3;
                if (subLength < 0
                        || pointerStart + Math.max(subLength, dataLength - 1) > privateData.length) {
                    throw new IOException("Malformed WDX file: entry exceeds file size");
                }
                // get the key
                String routerKey = "";
                for (int x = 0; x < subLength; x++) {
                    // Each byte is cast to char. Bytes from 0x80 up become characters from U+FF80
                    // to U+FFFF, not Latin-1.
                    routerKey += (char) privateData[pointerStart + x];
                }
                // and then the value
                String routerValue = "";
                // Example: dataLength 10 and subLength 4 give key bytes 0–3 and value bytes 4–8,
                // and the pointer advances 3 + 9 = 12.
                for (int x = subLength; x < dataLength - 1; x++) {
                    routerValue += (char) privateData[pointerStart + x];
                }
                //put it into the hash
                currentRouterInfo.put(routerKey, routerValue);
                //increment the pointer and next bit
                pointerStart += dataLength - 1;
            } else {
                //add data to routerlist and continue
                routerList.add(currentRouterInfo);
                currentRouterInfo = new HashMap<>();
                // The current map is added even when empty. Entries after the last record end are
                // never added.
                pointerStart += 2;
            }
        }

    }

    /**
     * Returns a byte array with the 4-byte file header.
     */
    public byte[] getHeader(){
        // Needs a file of at least 4 bytes. A shorter one throws here.
        byte[] headerArray = new byte[4];
        for(int i=0; i<4; i++){
            headerArray[i] = privateData[i];
        }
        return headerArray;
    }

    public ArrayList<HashMap<String, String>> getData(){
        // Returns the internal list itself, not a copy.
        return routerList;
    }
}
