/*
 * Stores the game settings and three save slots in one XML file in the app's private files
 * directory. CreatingStartData writes a default file, saveData writes the current static state,
 * and ReadingData parses the file back into that state. The static fields playerData, soundEnable
 * and lowQuality are shared by all callers. getPlayer and UpdatePlayerData read and replace slots
 * in memory, and nothing reaches disk until saveData runs. ReadingData only works on the tag
 * layout that the two writers produce: a root, then data, then the flags, the player blocks and
 * the Achievements block.
 */
package nd.nightmareconquest.utils;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class Settings {

	public Settings() {

	}

	/**
	 * File name relative to con.getFilesDir(); all three file methods build the same path from it,
	 * so changing it moves every save.
	 */
	private static final String dataFile="new.xml";
	/**
	 * Slot index equals the save number used by UpdatePlayerData. Each Player is built at class
	 * load, so saveStateNumber is 0 in all three until ReadingData loads the "number" tags.
	 */
	private static Player[] playerData={new Player(),new Player(),new Player()};//< Tablica która przechowuje stany zapisów

	/**
	 * Flags are kept as ints and written as text. ReadingData overwrites both, so the initial 1
	 * and 0 only last until a file is read.
	 */
	public static int soundEnable = 1;
	public static int lowQuality = 0;
	/**
	 * Tworzy nowy plik new.xml i zapisuje początkowe dane
	 * gracza
	 */
	public static boolean CreatingStartData(Context con)
	 {
			// budujemy strukturę pliku xml
			File newxmlfile = new File(con.getFilesDir(), dataFile); //1. Obiekt opisujący nowy plik.
			
			 try
			 
			 {
				// Writes a small Test.txt next to the data file. An IOException here is only
				// logged and skips createNewFile, but the FileOutputStream below still creates the
				// data file.
				File myDir = new File(con.getFilesDir().getAbsolutePath());
		        FileWriter fw=new FileWriter(myDir+"/Test.txt");
					fw.write("Hello World");
					fw.close();
				  
					Log.d("SAVE", "yes111111111");
			   // createNewFile returns false and changes nothing if the file already exists; the
			   // stream below truncates it either way.
			   newxmlfile.createNewFile();
			   
			   Log.d("SAVE", "yes"); 
			   } 
			   catch(IOException e1)
			   { 
				   String aa="asdasd"+e1;
				   Log.d("SAVE", aa);
		    }
			 
		
			// 2. Potrzebny jest strumień do zapisu
			FileOutputStream fileos = null;
			
			try
			
			{
				// Opening the stream empties any existing new.xml. A failure here is only logged,
				// and the method goes on to the serializer step.
				fileos = new FileOutputStream(newxmlfile);
			} 
			
			catch(FileNotFoundException e)
			
			{ 
				Log.d("SAVE", "nooo6"); 
			}; 
					
			// 3. Tworzymy obiekt do generowania pliku (z pakietu org.xmlpull.v1)
			XmlSerializer serializer = Xml.newSerializer();
 
			try
			{
				// 4. Ustawiamy strumień wyjściowy, kodowanie oraz dodatkowe parametry
				serializer.setOutput(fileos, "UTF-8");
				// Passing null as the encoding lets the serializer use the UTF-8 given in
				// setOutput; true marks the document as standalone.
				serializer.startDocument(null, true);
				serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				
				// 5. Budujemy drzewo tagów
				// Na samej górze je root (korzeń) oraz węzeł tagu data
				serializer.startTag(null, "root");
				serializer.startTag(null, "data");
				
				// następnie dodajemy węzły-tagi
				// jako podrzędne dla data
				serializer.startTag(null, "soundEnable");
				// The default file stores soundEnable as 0, so after ReadingData sound is off even
				// though the static field starts at 1.
				serializer.text("0");
				serializer.endTag(null, "soundEnable");
				
				serializer.startTag(null, "lowQuality");
				serializer.text("0");
				serializer.endTag(null, "lowQuality");
				// Writes three player blocks in slot order. The "number" tag carries i, so
				// ReadingData gives slot 0, 1 and 2 the save numbers 0, 1 and 2.
				for (int i=0;i<3;i++)
				{
					serializer.startTag(null, "player");
					
					serializer.startTag(null, "timeGameH");
					// Play time is taken from the live playerData objects, which are 0 unless
					// something has already changed them.
					serializer.text(playerData[i].timeOfGamePlayH+"");
					serializer.endTag(null, "timeGameH");
					serializer.startTag(null, "timeGameM");
					serializer.text(playerData[i].timeOfGamePlayM+"");
					serializer.endTag(null, "timeGameM");
					serializer.startTag(null, "timeGameS");
					serializer.text(playerData[i].timeOfGamePlayS+"");
					serializer.endTag(null, "timeGameS");
					
					serializer.startTag(null, "unitPoints");
					serializer.text("0");
					serializer.endTag(null, "unitPoints");
					
					serializer.startTag(null, "unitSlot");
					serializer.text("0");
					serializer.endTag(null, "unitSlot");
					
				serializer.startTag(null, "number");
				serializer.text(""+i);
				serializer.endTag(null, "number");
					
				serializer.startTag(null, "level");
				serializer.text("0");
				serializer.endTag(null, "level");
			
				
				serializer.startTag(null, "exp");
				serializer.text("0");
				serializer.endTag(null, "exp");
			
				serializer.startTag(null, "aSlot");
				serializer.text("1");
				serializer.endTag(null, "aSlot");
		
				serializer.startTag(null, "rSlot");
				serializer.text("0");
				serializer.endTag(null, "rSlot");
						
				serializer.startTag(null, "mSlot");
				serializer.text("0");
				serializer.endTag(null, "mSlot");
				
				for(int j=0;j<5;j++)
				{
				serializer.startTag(null, "aUnit"+j);
				serializer.text("0");
				serializer.endTag(null, "aUnit"+j);
				}
				
				for(int j=0;j<5;j++)
				{
					serializer.startTag(null, "rUnit"+j);
					serializer.text("0");
					serializer.endTag(null, "rUnit"+j);
				}
				
				for(int j=0;j<5;j++)
				{
					serializer.startTag(null, "mUnit"+j);
					serializer.text("0");
					serializer.endTag(null, "mUnit"+j);
				}
					
					serializer.startTag(null, "SpecialA");
					serializer.text("0");
					serializer.endTag(null, "SpecialA");
					
					serializer.startTag(null, "SpecialB");
					serializer.text("0");
					serializer.endTag(null, "SpecialB");
					
					serializer.startTag(null, "SpecialC");
					serializer.text("0");
					serializer.endTag(null, "SpecialC");
				
				// Stage0 and Stage1 start at 0 and Stage2 to Stage29 at -1, giving 30 tags that
				// match the 30-entry Stage array read back later.
				serializer.startTag(null, "Stage"+0);
				serializer.text("0");
				serializer.endTag(null, "Stage"+0);
				serializer.startTag(null, "Stage"+1);
				serializer.text("0");
				serializer.endTag(null, "Stage"+1);
				
				for(int j=2;j<30;j++)
				{
					serializer.startTag(null, "Stage"+j);
					serializer.text("-1");
					serializer.endTag(null, "Stage"+j);
				}
				
					serializer.endTag(null, "player");
				}
				//Tworzymy tablice osiągnieć
				serializer.startTag(null, "Achievements");
				//tworzymy pierwsze osiągnięcie
				serializer.startTag(null, "Achievement");
				
				// Two default achievements with ids 0 and 1 are written. ReadingData reads as many
				// Achievement elements as Achievements.achivments has entries, so it needs at
				// least that many here.
				serializer.startTag(null, "id");
				serializer.text("0");
				serializer.endTag(null, "id");
				
				serializer.startTag(null, "name");
				serializer.text("Start Game");
				serializer.endTag(null, "name");
				
				serializer.startTag(null, "message");
				serializer.text("start the game for first time");
				serializer.endTag(null, "message");
				
				// Tag names must match the names ReadingData looks up; renaming one requires
				// changing the writer, saveData and the reader together.
				serializer.startTag(null, "compleated");
				serializer.text("0");
				serializer.endTag(null, "compleated");
				
				serializer.startTag(null, "score");
				serializer.text("1");
				serializer.endTag(null, "score");
				
				serializer.startTag(null, "count");
				serializer.text("0");
				serializer.endTag(null, "count");
				
				serializer.endTag(null, "Achievement");
				
				//tworzymy drugie osiągnięcie
				serializer.startTag(null, "Achievement");
				
				serializer.startTag(null, "id");
				serializer.text("1");
				serializer.endTag(null, "id");
				
				serializer.startTag(null, "name");
				serializer.text("Walk");
				serializer.endTag(null, "name");
				
				serializer.startTag(null, "message");
				serializer.text("walk for first time");
				serializer.endTag(null, "message");
				
				serializer.startTag(null, "compleated");
				serializer.text("0");
				serializer.endTag(null, "compleated");
				
				serializer.startTag(null, "score");
				serializer.text("1");
				serializer.endTag(null, "score");
				
				serializer.startTag(null, "count");
				serializer.text("0");
				serializer.endTag(null, "count");
				
				serializer.endTag(null, "Achievement");
				
				
				serializer.endTag(null, "Achievements");
			
				
		
			// Domykamy drzewo tagów
			serializer.endTag(null, "data");
			// Tags close in reverse order of opening. flush comes before close so buffered output
			// reaches the file.
			serializer.endTag(null, "root");
			serializer.endDocument();
			
			// zapisujemy i zamykamy plik
			serializer.flush();
			fileos.close();
			// true is returned only after the whole tree has been written and the stream closed.
			return true;
			
			
			} 
		
			
		
			catch (Exception e) {
				// Any failure while serializing logs and returns false, and the file may be left
				// partly written.
				Log.d("SAVE", "nooo4"); 
				return false;
		}
	}
	
	/**
	 * Funkcja zapisująca wszystkie dane o grze 
	 */
	public static boolean saveData(Context con){

		
		// budujemy strukturę pliku xml
		File newxmlfile = new File(con.getFilesDir(), dataFile); //1. Obiekt opisujący nowy plik.
		 try
		 {
		   // Only creates the file if it is absent; the existing content is discarded by the
		   // stream opened next.
		   newxmlfile.createNewFile();
		   Log.d("SAVE", "yes"); 
		   } catch(IOException e) 
		   { 
			   Log.d("SAVE", "nooo3"); 
	    }
		
		// 2. Potrzebny jest strumień do zapisu
		FileOutputStream fileos = null;
		try {
			// From here until serialization ends, the file is empty. If it cannot be opened, the
			// method returns false at once and writes nothing.
			fileos = new FileOutputStream(newxmlfile);
		} catch(FileNotFoundException e) {
			Log.d("SAVE", ""+e);
			return false;
		}; 
				
		// 3. Tworzymy obiekt do generowania pliku (z pakietu org.xmlpull.v1)
		XmlSerializer serializer = Xml.newSerializer();
 
		try
		{
			// 4. Ustawiamy strumień wyjściowy, kodowanie oraz dodatkowe parametry
			serializer.setOutput(fileos, "UTF-8");
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			
			// 5. Budujemy drzewo tagów
			// Na samej górze są root (korzeń) oraz węzeł tagu data
			serializer.startTag(null, "root");
			serializer.startTag(null, "data");
			
			// następnie dodajemy węzły-tagi
			// jako podrzędne dla data
			serializer.startTag(null, "soundEnable");
			// Unlike CreatingStartData, this writes the current static flag values.
			serializer.text(soundEnable+"");
			serializer.endTag(null, "soundEnable");
			
			serializer.startTag(null, "lowQuality");
			serializer.text(lowQuality+"");
			serializer.endTag(null, "lowQuality");
		// Fixed count of 3, matching the size of playerData, so every slot is written in index
		// order.
		for (int i=0;i<3;i++)
		{
				serializer.startTag(null, "player");
				
				serializer.startTag(null, "timeGameH");
				serializer.text(playerData[i].timeOfGamePlayH+"");
				serializer.endTag(null, "timeGameH");
				serializer.startTag(null, "timeGameM");
				serializer.text(playerData[i].timeOfGamePlayM+"");
				serializer.endTag(null, "timeGameM");
				serializer.startTag(null, "timeGameS");
				serializer.text(playerData[i].timeOfGamePlayS+"");
				serializer.endTag(null, "timeGameS");
				
				serializer.startTag(null, "unitPoints");
				serializer.text(playerData[i].unitPoints+"");
				serializer.endTag(null, "unitPoints");
				
				serializer.startTag(null, "unitSlot");
				serializer.text(playerData[i].unitSlot+"");
				serializer.endTag(null, "unitSlot");
				
			serializer.startTag(null, "number");
			// Writes saveStateNumber as stored. If ReadingData has not run, all three blocks get
			// the number 0.
			serializer.text(playerData[i].saveStateNumber+"");
			serializer.endTag(null, "number");
				
			serializer.startTag(null, "level");
			serializer.text(playerData[i].level+"");
			serializer.endTag(null, "level");
		
			
			serializer.startTag(null, "exp");
			serializer.text(playerData[i].exp+"");
			serializer.endTag(null, "exp");
	
		
			serializer.startTag(null, "aSlot");
			serializer.text(playerData[i].aSlot+"");
			serializer.endTag(null, "aSlot");
	
			serializer.startTag(null, "rSlot");
			serializer.text(playerData[i].rSlot+"");
			serializer.endTag(null, "rSlot");
					
			serializer.startTag(null, "mSlot");
			serializer.text(playerData[i].mSlot+"");
			serializer.endTag(null, "mSlot");
			
			for(int j=0;j<5;j++)
			{
			serializer.startTag(null, "aUnit"+j);
			serializer.text(playerData[i].aUnit[j]+"");
			serializer.endTag(null, "aUnit"+j);
			}
			
			for(int j=0;j<5;j++)
			{
				serializer.startTag(null, "rUnit"+j);
				serializer.text(playerData[i].rUnit[j]+"");
				serializer.endTag(null, "rUnit"+j);
			}
			
			for(int j=0;j<5;j++)
			{
				serializer.startTag(null, "mUnit"+j);
				serializer.text(playerData[i].mUnit[j]+"");
				serializer.endTag(null, "mUnit"+j);
			}
				
				serializer.startTag(null, "SpecialA");
				serializer.text(playerData[i].SpecialA+"");
				serializer.endTag(null, "SpecialA");
				
				serializer.startTag(null, "SpecialB");
				serializer.text(playerData[i].SpecialB+"");
				serializer.endTag(null, "SpecialB");
				
				serializer.startTag(null, "SpecialC");
				serializer.text(playerData[i].SpecialC+"");
				serializer.endTag(null, "SpecialC");
			
			// Stage has 30 entries from the Player constructor, giving tags Stage0 to Stage29, the
			// same range the reader loops over.
			for(int j=0;j<playerData[i].Stage.length;j++)
			{
				serializer.startTag(null, "Stage"+j);
				serializer.text(playerData[i].Stage[j]+"");
				serializer.endTag(null, "Stage"+j);
			}
			
				serializer.endTag(null, "player");
		}
			
			//Zapisujemy dane dla achievements
			serializer.startTag(null, "Achievements");
			
			// One Achievement block per entry of the static table. The id tag is the array
			// position j, not a value taken from the entry.
			for(int j=0;j<Achievements.achivments.length;j++)
			{
				serializer.startTag(null, "Achievement");
				
				serializer.startTag(null, "id");
				serializer.text(j+"");
				serializer.endTag(null, "id");
				
				serializer.startTag(null, "name");
				serializer.text(Achievements.achivments[j].name);
				serializer.endTag(null, "name");
				
				serializer.startTag(null, "message");
				serializer.text(Achievements.achivments[j].message);
				serializer.endTag(null, "message");
				
				serializer.startTag(null, "compleated");
				serializer.text(Achievements.achivments[j].compleated+"");
				serializer.endTag(null, "compleated");
				
				serializer.startTag(null, "score");
				serializer.text(Achievements.achivments[j].score+"");
				serializer.endTag(null, "score");
				
				serializer.startTag(null, "count");
				serializer.text(Achievements.achivments[j].count+"");
				serializer.endTag(null, "count");
				
				serializer.endTag(null, "Achievement");
			}
			
			serializer.endTag(null, "Achievements");
			// Domykamy drzewo tagów
			serializer.endTag(null, "data");
			serializer.endTag(null, "root");
			serializer.endDocument();
			
			// zapisujemy i zamykamy plik
			serializer.flush();
			fileos.close();
			return true;
		
		
		} catch (Exception e) {
			// Logs the exception and returns false; whatever was written so far stays in the file.
			Log.d("SAVE", ""+e); 
			return false;
	}
}

/**
 * uzupelnia tablice danymi z xml
 */

	public static boolean ReadingData(Context con){

	try {
	    	   
	           // Parses the whole file with DOM. A missing file or bad XML throws, and the outer
	           // catch then returns false.
	           File fXmlFile = new File(con.getFilesDir(), dataFile);
	           DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
	           // Entity references stay as nodes instead of being replaced by their text.
	           dbFactory.setExpandEntityReferences(false);
	           DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	           Document doc = dBuilder.parse(fXmlFile);
	         
	           // Merges adjacent text nodes, so getTagValue's first child holds the full text of
	           // each tag.
	           doc.getDocumentElement().normalize();
	         
	           // Only the first data element is used. The flags are set before any player is
	           // parsed, so they change even if a later step fails.
	           Node ndelem1 = doc.getElementsByTagName("data").item(0);
	           Element element1 = (Element) ndelem1;
	           
	           lowQuality= Integer.parseInt(getTagValue("lowQuality",element1));
	           soundEnable= Integer.parseInt(getTagValue("soundEnable",element1));

	           
	           
	            NodeList ndTabs = doc.getElementsByTagName("player");

	            Node ndelem11;
	            Element element11; 
		// Loops over the three slots. If the file has fewer player elements, item(i) is null,
		// getTagValue throws and the method returns false, while earlier slots keep their newly
		// loaded data.
		for (int i=0;i<playerData.length;i++)
		{

			// A fresh Player gives defaults for anything not set below; this matters for the Stage
			// entries.
			Player p=new Player();
		
			ndelem11 = ndTabs.item(i);
			element11 = (Element) ndelem11; 
					
					p.timeOfGamePlayH= Long.parseLong(getTagValue("timeGameH",element11));
					p.timeOfGamePlayM= Long.parseLong(getTagValue("timeGameM",element11));
					p.timeOfGamePlayS= Long.parseLong(getTagValue("timeGameS",element11));
					
					p.saveStateNumber= Integer.parseInt(getTagValue("number",element11));
				
					p.unitPoints= Integer.parseInt(getTagValue("unitPoints",element11));
					p.unitSlot= Integer.parseInt(getTagValue("unitSlot",element11));
					
					p.level=Integer.parseInt(getTagValue("level",element11));
					p.exp=Integer.parseInt(getTagValue("exp",element11));
					p.aSlot=Integer.parseInt(getTagValue("aSlot",element11));
					p.rSlot=Integer.parseInt(getTagValue("rSlot",element11));
					p.mSlot=Integer.parseInt(getTagValue("mSlot",element11));
					for(int j=0;j<5;j++){
						
						p.aUnit[j]=Integer.parseInt(getTagValue("aUnit"+j,element11));

						p.rUnit[j]=Integer.parseInt(getTagValue("rUnit"+j,element11));
					
						p.mUnit[j]=Integer.parseInt(getTagValue("mUnit"+j,element11));
					}
					
					p.SpecialA=Integer.parseInt(getTagValue("SpecialA",element11));
					p.SpecialB=Integer.parseInt(getTagValue("SpecialB",element11));
					p.SpecialC=Integer.parseInt(getTagValue("SpecialC",element11));
					
					
				//ustawiamy tablice
					
					for(int j=0;j<p.Stage.length;j++)
					{
						try
						{
							// A missing Stage tag makes getTagValue throw, and the break stops the
							// loop. For example, a file with only Stage0 to Stage9 leaves
							// Stage[10] to Stage[29] at -1 from the constructor.
							p.Stage[j]=Integer.parseInt(getTagValue("Stage"+j,element11));
						}
						catch(Exception e)
						{
							break;
						}
					}
					
					// Builds the display string from the loaded parts without zero padding: H=1,
					// M=5, S=9 gives "1:5:9".
					p.updateDate();
					
					// A slot is replaced only after all of its fields parse, so a failure partway
					// through a slot leaves that slot unchanged.
					playerData[i]=p;
		}
		
		 NodeList ndTabsAch = doc.getElementsByTagName("Achievement");
		 // Array length follows the in-memory table, not the file. Extra Achievement elements are
		 // ignored, and too few make item(j) null and end the read with false.
		 Achievement[] ach=new Achievement[Achievements.achivments.length]; 
		for(int j=0;j<Achievements.achivments.length;j++)
		{
			 ach[j]= new Achievement();
			 ndelem11 = ndTabsAch.item(j);
			 element11 = (Element)  ndelem11; 
			 
				// The id is set from the position, matching how both writers number the id tags.
				ach[j].id=j;
				ach[j].name=getTagValue("name", element11);
				ach[j].message=getTagValue("message", element11);
				ach[j].compleated=Integer.parseInt(getTagValue("compleated", element11));
				ach[j].score=Integer.parseInt(getTagValue("score", element11));
				ach[j].count=Integer.parseInt(getTagValue("count", element11));    
		}
		
	           // The new array is only passed on after every achievement has parsed.
	           Achievements.create(ach);
			
            
	           Log.d("SAVE", "yes"); 
	           return true;
	        }  catch (Exception e) {
	            Log.d("SAVE", "nooo1");
	            return false;
	        }
	
	}
	/**
	 * Takes the first descendant with the tag name and returns the value of its first child. A
	 * missing tag or an empty element gives a null node, and a NullPointerException follows, which
	 * callers catch as failure.
	 */
	private static String getTagValue(String sTag, Element eElement) {
	        NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();  
	        Node nValue = nlList.item(0); 
	        return nValue.getNodeValue();
	        
	    }
	
	public static void UpdatePlayerData(Player p)
	{
		// Uses the player's own saveStateNumber as the slot index, so it must be 0, 1 or 2 or an
		// ArrayIndexOutOfBoundsException follows. The reference is stored, so later changes to p
		// show up in saveData.
		playerData[p.saveStateNumber]=p;
	}
	public static Player getPlayer(int pId)
	{
		// Returns the shared slot object itself; changes made by the caller are what saveData will
		// write. pId must be 0 to 2.
		return playerData[pId];
		
	}
	
}
