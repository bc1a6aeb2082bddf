/*
 * Schedules image decoding under a bandwidth limit. A dispatcher thread takes ImageId entries from
 * the head of tasks and wraps each in an ImageDecoder that shares tasks, broken, cache and the
 * Bandwith counter. It starts each decoder on its own thread when the counter plus the entry's
 * bandwidth is at most 1. The tasks list is both the lock and the wait/notify monitor. addTask
 * wakes the dispatcher when the list was empty, and finishonepicturedownload wakes it while it
 * waits for bandwidth. Nothing runs until start; stop interrupts the dispatcher, which returns at
 * its next wait.
 */
package obrerex.lib.cache;

import android.graphics.Bitmap;

import obrerex.lib.utils.ObrerexLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Classe de manipulation des taches
 * 
 */
public class ThreadTask
{
	private List<ImageId> tasks;
	private List<ImageId> broken;
	private WeakHashMap<ImageId, Bitmap> cache;
	private Thread thgtask;
	private Thread launchtask;
	private Bandwith bandepassanteth;
	private boolean blocked;
	/**
	 * The entry whose decoder is waiting to launch; it is read both inside the lock and in the
	 * bandwidth test after it.
	 */
	private ImageId cletask;
	
	/**
	 * Le constructeur de la tache
	 * 
	 * @param tasks
	 * @param broken
	 * @param cache
	 */
	public ThreadTask(List<ImageId> tasks,List<ImageId> broken,WeakHashMap<ImageId, Bitmap> cache)
	{
		if(tasks == null)
		{
			tasks = new ArrayList<ImageId>();
			ObrerexLog.e("ControlError", "tasks null construct ThreadTask");
		}
			
		if(broken == null)
		{
			broken = new ArrayList<ImageId>();
			ObrerexLog.e("ControlError", "broken null construct ThreadTask");
		}
		if(cache == null)
		{
			cache = new WeakHashMap<ImageId, Bitmap>(16, 0.75F);
			ObrerexLog.e("ControlError", "cache null construct ThreadTask");
		}
		
		this.tasks = tasks;
		this.broken = broken;
		this.cache = cache;
		bandepassanteth = new Bandwith();
		blocked = false;
	}
	
	/**
	 * declenchement du thread de tache
	 */
	public void start()
	{	
		thgtask = new Thread("ThreadTask")
		{
			@Override
			public void run()
			{	
				ImageDecoder thetask = null;
				while(true)
				{
					synchronized (tasks)
					{
						// attente jusqu'a obtenir une tache a lancer
						do
						{
							if(tasks.isEmpty() && thetask == null)
							{
								try
								{
									tasks.wait();
								}catch(InterruptedException ex){return;}
							}
							else if(thetask == null)
							{
								try
								{
									// The entry is removed only after its decoder has been built;
									// if building throws, the head stays in place and the loop
									// tries again.
									cletask = tasks.get(0);
									thetask = new ImageDecoder(cletask,tasks,broken,cache,bandepassanteth,ThreadTask.this);															
								}catch (Exception  e){
									continue;
								}
								try
								{
										tasks.remove(0);
								}catch (Exception  e){}
							}
							else
							{
								try
								{
									blocked = true;
									// Example: a running total of 0.6 and an entry of 0.5 give
									// 1.1, so it waits; with an entry of 0.4 the sum is 1.0 and it
									// goes on to launch.
									if(bandepassanteth.getBandwith()+cletask.getBandwith() > 1)
										tasks.wait();
								}
								catch(InterruptedException ex){return;} 
							}
						}
						while(thetask == null);
					}

					if(cletask != null && bandepassanteth.getBandwith()+cletask.getBandwith() <= 1)
					{
						launchtask = new Thread(new ThreadLaunchTask(thetask,cletask),bandepassanteth.getBandwith()+"")
						{
							@Override
							public void run(){	
								super.run();
							}
						};
						// Adds the entry's bandwidth to the running total before the thread
						// starts, so the next check counts it.
						bandepassanteth.setBandwith(cletask.getBandwith()+bandepassanteth.getBandwith());
						synchronized(tasks)
						{
							thetask = null;	
						}						
						launchtask.start();
					}	
				}		
			}	
		};
		thgtask.start();
	}
	
	public void stop()
	{
		if(thgtask != null)
			thgtask.interrupt();
	}
	
	/**
	 * Ajoute une activite
	 * 
	 * @param imgid la tache a ajouter
	 */
	public void addTask(final ImageId imgid)
	{
		
		if(imgid == null)
			ObrerexLog.e("ControlError", "imgid null addTask");
		else
		{
			synchronized(tasks)
			{
				if(!tasks.contains(imgid))
				{
					boolean vide = tasks.isEmpty();
					tasks.add(imgid);
					try
					{
						Collections.sort(tasks);
					}catch (Exception  e){}			
					// Only an empty list can leave the dispatcher waiting for work, so a non-empty
					// list needs no wake-up here.
					if(vide)
					{
						tasks.notifyAll();
					}
				}
			}
		}
	}
	
	public void finishonepicturedownload()
	{
		synchronized (tasks)
		{
			if(blocked)
			{
				try
				{
					blocked = false;
					tasks.notifyAll();
				}catch (Exception  e){e.printStackTrace();}
			}
		}
	}
	
	/**
	 * Enveloppant une activite d'une tache
	 */
	class ThreadLaunchTask implements Runnable
	{
		private Runnable runable;
		
		/**
		 * Constructeur
		 * 
		 * @param runable
		 * @param objet
		 */
		public ThreadLaunchTask(Runnable runable,ImageId objet)
		{
			this.runable = runable;
		}
		
		/**
		 * Surcharge du run
		 */
		@Override
		public  void run()
		{
			try
			{
				// An OutOfMemoryError in a decoder ends only its own thread.
				runable.run();
			}
			catch(java.lang.OutOfMemoryError ex){}
		}
	}
}
